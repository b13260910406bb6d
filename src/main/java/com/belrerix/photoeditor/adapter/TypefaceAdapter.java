/*
 * Lists fonts by name, drawing each name in its own typeface loaded from the app's assets, and
 * puts a check mark on the row at index.
 */
package com.belrerix.photoeditor.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.entity.FontEntity;

import java.util.List;

public class TypefaceAdapter extends BaseQuickAdapter<FontEntity, BaseViewHolder> {

    /**
     * The first font starts checked.
     */
    private int index = 0;

    public TypefaceAdapter() {
        super(R.layout.item_select_typeface);
    }

    public TypefaceAdapter(List<FontEntity> data) {
        super(R.layout.item_select_typeface, data);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FontEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // An empty or null asset path falls back to the default typeface; otherwise a Typeface is
        // created from assets each time the row binds.
        if (!TextUtils.isEmpty(item.getRes())) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), item.getRes());
            if (typeface != null) {
                tvName.setTypeface(typeface);
            } else {
                tvName.setTypeface(Typeface.DEFAULT);
            }
        } else {
            tvName.setTypeface(Typeface.DEFAULT);
        }
        // The check is removed with setGone, which also frees its layout space, rather than just
        // being hidden.
        if (index == helper.getAdapterPosition()) {
            helper.setVisible(R.id.iv_check, true);
        } else {
            helper.setGone(R.id.iv_check, true);
        }
    }
}
