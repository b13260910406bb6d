/*
 * Lists image file paths, each with a Glide thumbnail and the file's original size in kilobytes
 * under a fixed label.
 */
package com.belrerix.photoeditor.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompressImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Map viewHolderMap = new HashMap();


    public CompressImageAdapter() {
        super(R.layout.item_compress_image);
    }

    public CompressImageAdapter(List<String> data) {
        super(R.layout.item_compress_image, data);
    }

    public Map<Integer, BaseViewHolder> getViewHolderMap() {
        return viewHolderMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.iv));
        long sizeImage = FileUtils.getLength(item);
        // A negative length from FileUtils.getLength is shown as 0KB instead of a negative figure.
        if (sizeImage < 0) {
            helper.setText(R.id.tv_size, "原图：0KB");
        } else {
            // Bytes are divided by 1024 and rounded to a whole number, so 1536 bytes gives 1.5,
            // which prints as 2KB.
            helper.setText(R.id.tv_size, "原图：" + String.format("%.0fKB", sizeImage / 1024.0));
        }
    }
}
