/*
 * Holds one history snapshot: a type code, a background flag, a resource id, a background path and
 * a sticker list. setStickers rebuilds that list with new DrawableSticker or TextSticker objects
 * whose state is copied from the originals. The snapshot therefore holds its own sticker objects
 * rather than the live ones. Whether the drawable, matrix, typeface and other objects passed to
 * their setters are themselves copied depends on those setters.
 */
package com.belrerix.sticker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * des：保存历史的实体
 */
public class HistoryEntity {
    private int type;
    private int bgFlag;
    private int res;
    private String bgPath;
    /**
     * Null until setStickers is called; getStickers returns this list itself, not a copy.
     */
    private List<Sticker> stickers;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBgFlag() {
        return bgFlag;
    }

    public void setBgFlag(int bgFlag) {
        this.bgFlag = bgFlag;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * Replaces any earlier snapshot list. A null argument throws NullPointerException, and an
     * empty one leaves an empty list.
     */
    public void setStickers(List<Sticker> stickers, Context context) {
        this.stickers = new ArrayList<>();
        for (Sticker sticker : stickers) {
            setSticker(sticker, context);
        }
    }

    private void setSticker(Sticker sticker, Context context) {
        // Every sticker must be a DrawableSticker or a TextSticker; any other Sticker subtype
        // throws ClassCastException at the cast below.
        if (sticker instanceof DrawableSticker) {
            DrawableSticker curSticker = (DrawableSticker) sticker;
            DrawableSticker backUpSticker = new DrawableSticker(curSticker.getDrawable());
            backUpSticker.setSelected(curSticker.isSelected());
            backUpSticker.setLocked(curSticker.isLocked());
            backUpSticker.setRes(curSticker.getRes());
            backUpSticker.setResName(curSticker.getResName());
            backUpSticker.setStorage(curSticker.isStorage());
            backUpSticker.setImagePath(curSticker.getImagePath());
            backUpSticker.setCropPath(curSticker.getCropPath());
            backUpSticker.setCrop(curSticker.isCrop());
            backUpSticker.setAlpha(curSticker.getAlpha());
            backUpSticker.setDrawable(curSticker.getDrawable());
            backUpSticker.setMatrix(curSticker.getMatrix());
            this.stickers.add(backUpSticker);
        } else {
            TextSticker curTextSticker = (TextSticker) sticker;
            TextSticker backUpSticker = new TextSticker(context, curTextSticker.getText());

            backUpSticker.setSelected(curTextSticker.isSelected());
            backUpSticker.setLocked(curTextSticker.isLocked());
            backUpSticker.setText(curTextSticker.getText());
            backUpSticker.setCurTextSize(curTextSticker.getCurTextSize());
            backUpSticker.setFontName(curTextSticker.getFontName());
            backUpSticker.setTextAlign(curTextSticker.alignment);

            backUpSticker.setLetterSpacing(curTextSticker.letterSpacing);
            // The first argument is always passed as 0, and only lineSpacingMultiplier is copied
            // from the original.
            backUpSticker.setLineSpacing(0, curTextSticker.lineSpacingMultiplier);
            backUpSticker.setTypeface(curTextSticker.typeface);
            backUpSticker.setUnderline(curTextSticker.isUnderline);
            backUpSticker.setFakeBoldText(curTextSticker.isFakeBoldText);
            backUpSticker.setItalic(curTextSticker.isItalic);
            backUpSticker.setFontRes(curTextSticker.getFontRes());

            backUpSticker.setTextColor(curTextSticker.getColor());
            backUpSticker.setAlpha(curTextSticker.getAlpha());
            backUpSticker.setMatrix(curTextSticker.getMatrix());
            // resizeText is called only after text, size, font, spacing, style, color and matrix
            // are all copied, so it runs against the copied settings.
            backUpSticker.resizeText();
            this.stickers.add(backUpSticker);
        }
    }

    /**
     * The sticker list is left out of the string.
     */
    @Override
    public String toString() {
        return "HistoryEntity{" +
                "type=" + type +
                ", bgFlag=" + bgFlag +
                ", res=" + res +
                ", bgPath='" + bgPath + '\'' +
                '}';
    }
}
