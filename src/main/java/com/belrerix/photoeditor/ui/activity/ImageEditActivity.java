/*
 * Decodes a size-limited bitmap from the given path and shows it for editing. Five buttons each
 * open a popup for rotate, doodle, crop, text or mosaic, and each popup gets the bitmap currently
 * held. A main-thread event with id 100 replaces that bitmap, recycling the old one, and saving
 * writes whichever bitmap is current to the album and works database before moving to the
 * completion screen. mBitmap is the single shared state; it is null until the first decode
 * finishes.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityImageEditBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.ui.popup.EditCropPopup;
import com.belrerix.photoeditor.ui.popup.EditDoodlePopup;
import com.belrerix.photoeditor.ui.popup.EditMosaicPopup;
import com.belrerix.photoeditor.ui.popup.EditRotatePopup;
import com.belrerix.photoeditor.ui.popup.EditTextPopup;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageEditActivity extends BaseActivity<ActivityImageEditBinding> {

    private String mImagePath;
    private List<Bitmap> mItemStack = new ArrayList<>();
    private List<Bitmap> mRedoItemStack = new ArrayList<>();
    private Bitmap mBitmap;

    @Override
    protected ActivityImageEditBinding getViewBinding() {
        return ActivityImageEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View mRootView) {
        mImagePath = getIntent().getStringExtra("image_path");

        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                // Decoding runs on the IO thread and caps the result at 2160x4680 pixels, with
                // compression quality 100.
                return new CompressHelper.Builder(aty)
                        .setMaxWidth(2160)
                        .setMaxHeight(4680)
                        .setQuality(100)
                        .build()
                        .compressToBitmap(FileUtils.getFileByPath(mImagePath));
            }

            @Override
            public void onSuccess(Bitmap result) {
                dismissLoading();
                mBitmap = result;
                mViewBinding.photoView.setImageBitmap(mBitmap);
            }

            @Override
            public void onFail(Throwable t) {
                // Without a decoded bitmap there is nothing to edit, so a failure closes the
                // screen.
                super.onFail(t);
                dismissLoading();
                finishActivity();
            }
        });
    }

    @Override
    public void initListener(View mRootView) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnSave.setOnClickListener(this);

        // All five feature buttons go to onClick, which tells them apart by view id.
        mViewBinding.editFeatures1.setOnClickListener(this);
        mViewBinding.editFeatures2.setOnClickListener(this);
        mViewBinding.editFeatures3.setOnClickListener(this);
        mViewBinding.editFeatures4.setOnClickListener(this);
        mViewBinding.editFeatures5.setOnClickListener(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so photoView can be updated here
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Only id 100 is handled, and the cast requires that its object is a Bitmap; any other id
        // is ignored.
        if (event.getEventId() == 100) {
            // The old bitmap is recycled before the reference is replaced, because nothing else
            // here keeps it.
            recycledBitmap(mBitmap);
            mBitmap = (Bitmap) event.getObj();
            mViewBinding.photoView.setImageBitmap(mBitmap);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_save:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                showLoading();
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ImageWorksEntity>() {
                    @Override
                    public ImageWorksEntity doInBackground() throws Throwable {
                        // The bitmap saved is whatever mBitmap holds when the IO task runs,
                        // including any edits applied through events.
                        File file = BitmapUtil.save2Album(mBitmap, Bitmap.CompressFormat.JPEG, false);

                        // 保存到数据库
                        ImageWorksEntity entity = new ImageWorksEntity();
                        entity.setImagePath(file.getAbsolutePath());
                        entity.setImageType("bianji");
                        // Width and height are taken from the edited bitmap, so they match what
                        // was written to disk.
                        entity.setWidth(mBitmap.getWidth());
                        entity.setHeight(mBitmap.getHeight());
                        entity.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(file.getAbsolutePath()), 2));
                        entity.setModifyTime(TimeUtils.getNowMills());
                        ImageWorksDbTool.add(entity);

                        return entity;
                    }

                    @Override
                    public void onSuccess(ImageWorksEntity result) {
                        dismissLoading();

                        Intent intent = new Intent(aty, CompleteActivity.class);
                        intent.putExtra("image_info", result);
                        startActivity(intent);
                        // Finishing here means going back from the completion screen does not
                        // return to this editor.
                        finish();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        // On failure only the loading dialog is closed, so the user can try saving
                        // again.
                        dismissLoading();
                    }
                });
                break;

            case R.id.edit_features_1:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Each feature case uses the same double-click guard, then opens its popup with no
                // animation and the current bitmap.
                new XPopup.Builder(aty)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new EditRotatePopup(aty, mBitmap))
                        .show();
                break;
            case R.id.edit_features_2:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                new XPopup.Builder(aty)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new EditDoodlePopup(aty, mBitmap))
                        .show();
                break;
            case R.id.edit_features_3:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                new XPopup.Builder(aty)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new EditCropPopup(aty, mBitmap))
                        .show();
                break;
            case R.id.edit_features_4:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                new XPopup.Builder(aty)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new EditTextPopup(aty, mBitmap))
                        .show();
                break;
            case R.id.edit_features_5:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                new XPopup.Builder(aty)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new EditMosaicPopup(aty, mBitmap))
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last bitmap is recycled once the screen is destroyed; it may be one delivered by an
        // event rather than the first decode.
        recycledBitmap(mBitmap);
    }

    @Override
    protected int loadView() {
        return R.layout.activity_image_edit;
    }
}
