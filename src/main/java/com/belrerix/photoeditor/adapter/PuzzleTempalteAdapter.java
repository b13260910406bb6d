/*
 * Renders each puzzle template as a miniature SquarePuzzleView built from the template's layout,
 * and marks the row at index as selected through its m_selector view.
 */
package com.belrerix.photoeditor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.puzzle.SquarePuzzleView;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.PuzzleTemplate;

import java.util.List;

public class PuzzleTempalteAdapter extends BaseQuickAdapter<PuzzleTemplate, BaseViewHolder> {
    /**
     * The first template starts selected.
     */
    private int index = 0;

    public PuzzleTempalteAdapter() {
        super(R.layout.item_puzzle_template);
    }

    public PuzzleTempalteAdapter(List<PuzzleTemplate> data) {
        super(R.layout.item_puzzle_template, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PuzzleTemplate item) {
        SquarePuzzleView puzzleView = helper.getView(R.id.puzzleView);
        // Touch is turned off, so the preview only displays the layout and does not react to
        // gestures inside the list.
        puzzleView.setTouchEnable(false);
        puzzleView.setPuzzleLayout(item.getPuzzleLayout());
        // Both branches set the flag, because a recycled row would otherwise keep its old
        // selection.
        if (index == helper.getAdapterPosition()) {
            helper.getView(R.id.m_selector).setSelected(true);
        } else {
            helper.getView(R.id.m_selector).setSelected(false);
        }
    }
}
