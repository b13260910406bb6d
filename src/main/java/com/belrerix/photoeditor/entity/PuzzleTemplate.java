/*
 * Pairs a PuzzleLayout with a members-only flag and two int resources, one for the unselected
 * state and one for the selected state. Every field is read and changed only through plain
 * accessors, and nothing here checks or combines them.
 */
package com.belrerix.photoeditor.entity;

import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;

public class PuzzleTemplate {
    /**
     * Stays null when the no-argument constructor is used and setPuzzleLayout is never called.
     */
    private PuzzleLayout puzzleLayout;
    private boolean isVipUse;//是否会员专用
    private int unSelectRes;//未选中资源
    private int selectRes;//选中资源

    public PuzzleTemplate() {
    }

    /**
     * This constructor leaves unSelectRes and selectRes at 0, so a template built this way has no
     * state resources until the setters are called.
     */
    public PuzzleTemplate(PuzzleLayout puzzleLayout, boolean isVipUse) {
        this.puzzleLayout = puzzleLayout;
        this.isVipUse = isVipUse;
    }

    public PuzzleTemplate(PuzzleLayout puzzleLayout, int unSelectRes, int selectRes, boolean isVipUse) {
        this.puzzleLayout = puzzleLayout;
        this.unSelectRes = unSelectRes;
        this.selectRes = selectRes;
        this.isVipUse = isVipUse;
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
    }

    public boolean isVipUse() {
        return isVipUse;
    }

    public void setVipUse(boolean vipUse) {
        isVipUse = vipUse;
    }

    public int getUnSelectRes() {
        return unSelectRes;
    }

    public void setUnSelectRes(int unSelectRes) {
        this.unSelectRes = unSelectRes;
    }

    public int getSelectRes() {
        return selectRes;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }
}
