/*
 * Lists crop options, each with an icon and a name, and marks the row at index as selected through
 * the item view's selected state.
 */
package com.belrerix.photoeditor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.CropEntity;

import java.util.List;

public class CropAdapter extends BaseQuickAdapter<CropEntity, BaseViewHolder> {
    /**
     * The first crop option starts selected.
     */
    private int index = 0;

    public CropAdapter() {
        super(R.layout.item_crop);
    }

    public CropAdapter(List<CropEntity> data) {
        super(R.layout.item_crop, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CropEntity item) {
        helper.setImageResource(R.id.iv, item.getResId());
        helper.setText(R.id.tv_name, item.getName());

        // Every other row is explicitly deselected, because a recycled row keeps the selected flag
        // from its previous binding.
        if (helper.getAdapterPosition() == index) {
            helper.itemView.setSelected(true);
        } else {
            helper.itemView.setSelected(false);
        }
    }
}
