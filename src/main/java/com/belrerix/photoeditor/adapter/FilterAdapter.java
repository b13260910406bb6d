/*
 * Shows one thumbnail per filter, each one the source bitmap rendered through that filter with
 * GPUImage, and borders the selected one. Callers must call initLoadData with at least the item
 * count, and setSrcBitmap, before any row binds, because convert indexes the thumbnail cache by
 * adapter position and renders from srcBitmap. Each thumbnail is rendered once and then cached, so
 * only another initLoadData call discards the cache and forces rendering from the current source
 * bitmap.
 */
package com.belrerix.photoeditor.adapter;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.filter.gpuimage.FilterModel;
import com.belrerix.photoeditor.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.sample.GPUImageFilterTools;

public class FilterAdapter extends BaseQuickAdapter<FilterModel, BaseViewHolder> {

    private int index = 0;
    private GPUImage gpuImage;
    private Bitmap srcBitmap;

    public void initLoadData(int count) {
        thumbnail = new Bitmap[count];
        for (int i = 0; i < thumbnail.length; i++) {
            thumbnail[i] = null;
        }
    }

    /**
     * Cache of rendered thumbnails indexed by adapter position; a null slot means that position
     * has not been rendered yet.
     */
    private Bitmap[] thumbnail;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }


    public FilterAdapter(List<FilterModel> data) {
        super(R.layout.item_filter, data);
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        RoundedImageView iv = helper.getView(R.id.iv);
        // One GPUImage is created on the first bind and reused for every filter.
        if (gpuImage == null) {
            gpuImage = new GPUImage(getContext());
        }
        // Rendering runs synchronously during binding, and only for positions that are not cached
        // yet.
        if (thumbnail[helper.getAdapterPosition()] == null) {
            GPUImageFilter filter = GPUImageFilterTools.INSTANCE.createFilterForType(getContext(), item.getFilterType());
            gpuImage.setImage(srcBitmap);
            gpuImage.setFilter(filter);
            thumbnail[helper.getAdapterPosition()] = gpuImage.getBitmapWithFilterApplied();
        }
        iv.setImageBitmap(thumbnail[helper.getAdapterPosition()]);
        helper.setText(R.id.tv, item.getName());
        if (helper.getAdapterPosition() == index) {
            iv.setBorderColor(ColorUtils.getColor(R.color.colorAccent));
        } else {
            iv.setBorderColor(ColorUtils.getColor(R.color.transparent));
        }
    }
}
