/*
 * Renders color swatches from ColorEntity items and marks the selected swatch by showing a ring
 * view behind it. Each bind fills the swatch with its color, sets the border of both the swatch
 * and the ring, and then shows the ring only on the row that matches index.
 */
package com.belrerix.photoeditor.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.ColorEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ColorAdapter extends BaseQuickAdapter<ColorEntity, BaseViewHolder> {
    /**
     * Defaults to 0, so the first color appears selected before any call to setIndex.
     */
    private int index = 0;

    public ColorAdapter() {
        super(R.layout.item_color);
    }

    public ColorAdapter(List<ColorEntity> data) {
        super(R.layout.item_color, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorEntity item) {
        helper.setImageDrawable(R.id.iv_color, new ColorDrawable(item.getColor()));
        RoundedImageView ivColor = helper.getView(R.id.iv_color);
        RoundedImageView ivColorBg = helper.getView(R.id.iv_color_bg);
        // Pure white gets the item_line2 border instead of a border in its own color.
        if (isWhite(item.getColor())) {
            ivColor.setBorderColor(ColorUtils.getColor(R.color.item_line2));
            ivColorBg.setBorderColor(ColorUtils.getColor(R.color.item_line2));
        } else {
            ivColor.setBorderColor(item.getColor());
            ivColorBg.setBorderColor(item.getColor());
        }

        if (helper.getAdapterPosition() == index) {
            helper.setVisible(R.id.iv_color_bg, true);
        } else {
            helper.setVisible(R.id.iv_color_bg, false);
        }
    }

    /**
     * True only when saturation is 0 and value is 1, which means RGB 255,255,255 at any alpha; a
     * light gray such as 0xFFEEEEEE has a value of about 0.93 and returns false.
     */
    private boolean isWhite(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float h = hsv[0], s = hsv[1], v = hsv[2];
        return s <= 0 && v >= 1;
    }
}
