/*
 * Lists mosaic brush options as rounded drawable icons, outlining the selected one with the accent
 * color and the others with a transparent border.
 */
package com.belrerix.photoeditor.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.MosaicEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MosaicAdapter extends BaseQuickAdapter<MosaicEntity, BaseViewHolder> {

    /**
     * The first mosaic option is highlighted by default.
     */
    private int index = 0;

    public MosaicAdapter() {
        super(R.layout.item_mosaic);
    }

    public MosaicAdapter(List<MosaicEntity> data) {
        super(R.layout.item_mosaic, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        // notifyDataSetChanged rebinds all rows, so the border leaves the previous option and
        // appears on the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MosaicEntity item) {
        helper.setImageResource(R.id.iv, item.getResId());
        RoundedImageView iv = helper.getView(R.id.iv);
        if (helper.getAdapterPosition() == index) {
            iv.setBorderColor(ColorUtils.getColor(R.color.colorAccent));
        } else {
            iv.setBorderColor(ColorUtils.getColor(R.color.transparent));
        }
    }
}
