/*
 * Displays saved works by loading each entry's image path with Glide into a PhotoView, which lets
 * the user zoom and pan the picture.
 */
package com.belrerix.photoeditor.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.ImageWorksEntity;

import java.util.List;

public class WorkPreviewAdapter extends BaseQuickAdapter<ImageWorksEntity,BaseViewHolder> {
    public WorkPreviewAdapter(@Nullable List<ImageWorksEntity> data) {
        super(R.layout.item_work_preview,data);
    }

    public WorkPreviewAdapter() {
        super(R.layout.item_work_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageWorksEntity item) {
        // No placeholder or explicit size is set, so Glide sizes the request from the PhotoView's
        // layout.
        Glide.with(getContext()).load(item.getImagePath()).into((PhotoView) helper.getView(R.id.photoView));

    }
}
