/*
 * Shows each file path in the list as an image that Glide loads into the row's iv view; it keeps
 * no selection state.
 */
package com.belrerix.photoeditor.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;

import java.util.List;

public class ConvertFormatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConvertFormatAdapter(List<String> data) {
        super(R.layout.item_convert_format, data);
    }

    public ConvertFormatAdapter() {
        super(R.layout.item_convert_format);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide loads asynchronously and cancels the earlier request when a recycled row's view is
        // reused.
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.iv));
    }
}
