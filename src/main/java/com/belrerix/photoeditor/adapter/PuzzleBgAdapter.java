/*
 * Binds puzzle background choices as rounded images from their resource IDs and gives only the row
 * at index an accent border.
 */
package com.belrerix.photoeditor.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.PuzzleBgEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PuzzleBgAdapter extends BaseQuickAdapter<PuzzleBgEntity, BaseViewHolder> {

    /**
     * Starting at -1 means no background is shown as chosen until setIndex picks one.
     */
    private int index = -1;

    public PuzzleBgAdapter() {
        super(R.layout.item_puzzle_bg);
    }

    public PuzzleBgAdapter(List<PuzzleBgEntity> data) {
        super(R.layout.item_puzzle_bg, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        // Rebinding all rows updates both the old and the new bordered item in one call.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PuzzleBgEntity item) {
        helper.setImageResource(R.id.iv, item.getResId());
        RoundedImageView iv = helper.getView(R.id.iv);
        if (helper.getAdapterPosition() == index) {
            iv.setBorderColor(ColorUtils.getColor(R.color.colorAccent));
        } else {
            iv.setBorderColor(ColorUtils.getColor(R.color.transparent));
        }
    }
}
