/*
 * Fills each row of a BaseQuickAdapter list, inflated from item_works, with one ImageWorksEntity:
 * Glide loads the entity's image path into iv, and tv shows its size above its dimensions.
 */
package com.belrerix.photoeditor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.ImageWorksEntity;

import java.util.List;

public class WorksAdapter extends BaseQuickAdapter<ImageWorksEntity, BaseViewHolder> {

    public WorksAdapter(List<ImageWorksEntity> data) {
        super(R.layout.item_works, data);
    }

    public WorksAdapter() {
        super(R.layout.item_works);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageWorksEntity item) {
        Glide.with(getContext())
                .load(item.getImagePath())
                .into((ImageView) helper.getView(R.id.iv));
        // Two lines of text: the size value, then width x height, so a 1080 by 1920 image reads
        // 1080x1920 on the second line.
        helper.setText(R.id.tv,
                item.getImageSize() + "\n" + item.getWidth() + "x" + item.getHeight());
    }
}
