/*
 * Lists text style presets as images, where an entry with resId -1 stands for having no style.
 */
package com.belrerix.photoeditor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.TextStyleEntity;

import java.util.List;

public class TextStyleAdapter extends BaseQuickAdapter<TextStyleEntity, BaseViewHolder> {

    private int index = 0;

    public TextStyleAdapter() {
        super(R.layout.item_text_style);
    }

    public TextStyleAdapter(List<TextStyleEntity> data) {
        super(R.layout.item_text_style, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TextStyleEntity item) {
        // The -1 entry shows a plain color_3 fill with the tv_none label. Every other entry shows
        // its own drawable and removes the label with setGone, so a recycled row does not keep it.
        if (item.getResId() == -1) {
            helper.setImageResource(R.id.iv, R.color.color_3);
            helper.setVisible(R.id.tv_none, true);
        } else {
            helper.setImageResource(R.id.iv, item.getResId());
            helper.setGone(R.id.tv_none, true);
        }
    }
}
