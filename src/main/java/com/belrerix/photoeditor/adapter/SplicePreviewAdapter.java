/*
 * Shows each photo at full screen width, with a height that keeps its aspect ratio. Each bind
 * makes two Glide bitmap loads of the same file. One goes into the ImageView for display, and the
 * other goes into a SimpleTarget that only reads the decoded size and resizes the view.
 */
package com.belrerix.photoeditor.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belrerix.photoeditor.R;

import java.util.List;

public class SplicePreviewAdapter extends BaseQuickAdapter<Photo,BaseViewHolder> {
    public SplicePreviewAdapter(@Nullable List<Photo> data) {
        super(R.layout.item_splice_preview,data);
    }

    public SplicePreviewAdapter() {
        super(R.layout.item_splice_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(getContext()).asBitmap().load(item.filePath).into(iv);
        // The row remembers its photo, so a recycled row ignores the size of the one it showed
        // before.
        iv.setTag(R.id.iv, item.filePath);
        // This second request yields the decoded bitmap itself, so the row can be sized from its
        // width and height.
        Glide.with(getContext()).asBitmap().load(item.filePath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (!item.filePath.equals(iv.getTag(R.id.iv))) {
                    return;
                }
                int width = resource.getWidth();
                int height = resource.getHeight();
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                int screenWidth = ScreenUtils.getScreenWidth();
                // The product is taken before dividing, so a 1000x2000 bitmap on a 1080px-wide
                // screen gives 2000*1080/1000 = 2160px of height.
                int screenHeight = height*screenWidth/width;
                params.width = screenWidth;
                params.height = screenHeight;
                iv.setLayoutParams(params);
            }
        });
    }
}
