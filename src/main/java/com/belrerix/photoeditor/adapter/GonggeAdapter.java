/*
 * Lays out images as square cells whose side depends on how many images the list holds, then loads
 * each path into its cell with Glide.
 */
package com.belrerix.photoeditor.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrerix.photoeditor.R;

import java.util.List;

public class GonggeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GonggeAdapter(List<String> data) {
        super(R.layout.item_gongge, data);
    }

    public GonggeAdapter() {
        super(R.layout.item_gongge);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int size = 0;
        // Two and four images use half the screen width, and three, six and nine use a third, each
        // minus 6dp; at 1080px width and density 3, nine images give 1080/3 - 18 = 342px. Any
        // other count leaves size at 0.
        switch (getData().size()) {
            case 2://呈现两个
                size = screenWidth / 2 - SizeUtils.dp2px(6);
                break;

            case 3://呈现三个
                size = screenWidth / 3 - SizeUtils.dp2px(6);
                break;

            case 4: //呈现四个
                size = screenWidth / 2 - SizeUtils.dp2px(6);
                break;

            case 6://呈现六个
                size = screenWidth / 3 - SizeUtils.dp2px(6);
                break;

            case 9://呈现九个
                size = screenWidth / 3 - SizeUtils.dp2px(6);
                break;
        }

        ImageView iv = helper.getView(R.id.iv);
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        // The existing layout params object is changed in place rather than replaced.
        params.width = size;
        params.height = size;
        Glide.with(getContext()).load(item).into(iv);
    }
}
