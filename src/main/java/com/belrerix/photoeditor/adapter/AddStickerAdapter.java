/*
 * Shows drawable resource IDs as rounded images and gives the image at the chosen position an
 * accent outline; setIndex moves that outline to another position.
 */
package com.belrerix.photoeditor.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AddStickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Starts at -1, which matches no adapter position, so no sticker is outlined until setIndex is
     * called.
     */
    private int index = -1;

    public AddStickerAdapter() {
        super(R.layout.item_add_sticker);
    }

    public AddStickerAdapter(List<Integer> data) {
        super(R.layout.item_add_sticker, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        // Rebinding every row clears the outline on the old position and draws it on the new one.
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
