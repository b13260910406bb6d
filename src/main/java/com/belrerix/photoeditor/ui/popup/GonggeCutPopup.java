/*
 * Offers a choice of how many pieces to cut a photo into (2, 3, 4, 6 or 9). It then opens a
 * single-image album picker with cropping locked to that grid's aspect ratio, and sends the chosen
 * path and piece count on to GonggeResultActivity. Each option click first passes a double-click
 * check, then cutaway maps the count to a BitmapSlicer, starts the picker and dismisses the popup.
 * The picker's callback comes later and launches the result screen.
 */
package com.belrerix.photoeditor.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.ui.activity.GonggeResultActivity;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.GlideEngine;
import com.belrerix.photoeditor.utils.slicer.BitmapSlicer;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

public class GonggeCutPopup extends CenterPopupView implements View.OnClickListener {

    public GonggeCutPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.layout_9).setOnClickListener(this);
        findViewById(R.id.layout_6).setOnClickListener(this);
        findViewById(R.id.layout_4).setOnClickListener(this);
        findViewById(R.id.layout_3).setOnClickListener(this);
        findViewById(R.id.layout_2).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.layout_9:
                // Each option is ignored while CountDownUtil.isDoubleClick() reports true.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                cutaway(9);
                break;
            case R.id.layout_6:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                cutaway(6);
                break;
            case R.id.layout_4:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                cutaway(4);
                break;
            case R.id.layout_3:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                cutaway(3);
                break;
            case R.id.layout_2:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                cutaway(2);
                break;
            default:
                break;
        }
    }

    private void cutaway(int num) {
        BitmapSlicer bitmapSlicer;
        // The two slicer arguments multiply to the piece count, for example 6 gives (3, 2); any
        // other count falls back to (1, 1). Here the slicer only supplies the crop aspect values.
        switch (num) {
            case 2:
                bitmapSlicer = new BitmapSlicer(2, 1);
                break;
            case 3:
                bitmapSlicer = new BitmapSlicer(3, 1);
                break;
            case 4:
                bitmapSlicer = new BitmapSlicer(2, 2);
                break;
            case 6:
                bitmapSlicer = new BitmapSlicer(3, 2);
                break;
            case 9:
                bitmapSlicer = new BitmapSlicer(3, 3);
                break;
            default:
                bitmapSlicer = new BitmapSlicer(1, 1);
                break;
        }

        // The context is cast to FragmentActivity, so the popup must be shown from one.
        // setCount(1) limits the pick to one image, and the piece count goes to the picker as its
        // gongge type.
        EasyPhotos.createAlbum((FragmentActivity) getContext(), true, GlideEngine.getInstance())
                .filter(Type.image())
                .isCrop(true)
                .setAspectRatio(bitmapSlicer.getAspectX(), bitmapSlicer.getAspectY())
                .setGonggeType(num)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)
                .setCameraLocation(1)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        Intent intent = new Intent(getContext(), GonggeResultActivity.class);
                        // Only the first path is read, matching the one-image limit; path and
                        // count travel as the gongge_path and gongge_type extras.
                        intent.putExtra("gongge_path", paths.get(0));
                        intent.putExtra("gongge_type", num);
                        getContext().startActivity(intent);
                    }
                });
        // The popup closes as soon as the picker starts, before any result arrives; the callback
        // still launches through this popup's context.
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_gongge_cut;
    }
}
