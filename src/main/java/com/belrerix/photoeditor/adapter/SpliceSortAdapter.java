/*
 * Shows the photos chosen for splicing as Glide thumbnails in a list that can be reordered by
 * dragging.
 */
package com.belrerix.photoeditor.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belrerix.photoeditor.R;

import java.util.List;

/**
 * Implementing DraggableModule makes the library attach drag support to this adapter, so dragging
 * an item moves it within the adapter's data list and changes that list's order.
 */
public class SpliceSortAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> implements DraggableModule {


    public SpliceSortAdapter(@Nullable List<Photo> data) {
        super(R.layout.item_splice_sort, data);
    }

    public SpliceSortAdapter() {
        super(R.layout.item_splice_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        Glide.with(getContext()).load(item.filePath).into((ImageView) helper.getView(R.id.iv));
    }
}
