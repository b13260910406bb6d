/*
 * Binds drawable resource IDs to rounded image rows, giving the row at the selected position an
 * accent border and every other row a transparent one.
 */
package com.belrerix.photoeditor.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AddWatermarkAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * -1 never equals an adapter position, so nothing is highlighted until a watermark is picked
     * through setIndex.
     */
    private int index = -1;

    public AddWatermarkAdapter() {
        super(R.layout.item_add_watermark);
    }

    public AddWatermarkAdapter(List<Integer> data) {
        super(R.layout.item_add_watermark, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        // A full rebind is needed because both the previously bordered row and the newly chosen
        // one must be redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv, item);
        RoundedImageView iv = helper.getView(R.id.iv);
        if (helper.getAdapterPosition() == index) {
            iv.setBorderColor(ColorUtils.getColor(R.color.colorAccent));
        } else {
            iv.setBorderColor(ColorUtils.getColor(R.color.transparent));
        }
    }
}
