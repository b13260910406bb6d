package com.belrerix.lib_jar.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.belrerix.lib_jar.R;
import com.belrerix.lib_jar.bean.PermissBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Permission explanations in the agreement dialog: title and content per row, shown as given
 * (titles carry their own numbers). The icon row is hidden while drawable is 0.
 */
public class PermissAdapter extends BaseQuickAdapter<PermissBean, BaseViewHolder> {

    /**
     * A null list shows no rows.
     */
    public PermissAdapter(List<PermissBean> data) {
        super(R.layout.item_permiss, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissBean item) {
        ImageView icon = helper.getView(R.id.iv_permiss_icon);
        // 0 is never a valid resource id, so it marks a row without an icon. GONE also removes the
        // space the icon would take.
        if (item.getDrawable() == 0) {
            icon.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so visibility is set in both branches. Otherwise a reused row
            // that once hid its icon would stay hidden.
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(item.getDrawable());
        }
        helper.setText(R.id.tv_permiss_title, item.getTitle());
        helper.setText(R.id.tv_permiss_content, item.getContent());
    }
}
