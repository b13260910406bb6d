/*
 * Shows a photo inside a card with a watermark strip below it, and lets the user edit that strip's
 * model, ISO and time text and switch it between light and dark. The photo path comes from the
 * intent. The preview is sized to the card width. Confirm renders the finished image on an IO
 * thread: small sources use a snapshot of the card, while larger ones are rebuilt at source
 * resolution from the image and a scaled watermark strip. The JPEG is saved, indexed for the
 * gallery and recorded in ImageWorksDbTool before CompleteActivity opens.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityLeicaWatermarkBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.popup.LeicaEditPopup;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.FileUtil;
import com.belrerix.photoeditor.utils.LogUtil;
import com.belrerix.photoeditor.utils.SpUtil;
import com.belrerix.photoeditor.utils.ThreadUtil;
import com.belrerix.photoeditor.utils.ToastUtil;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;

public class LeicaWatermarkActivity extends BaseActivity<ActivityLeicaWatermarkBinding> {
    /**
     * Path of the source image, read once in initView. Both the preview load and save rely on it.
     */
    private String mPath;

    @Override
    protected int loadView() {
        return R.layout.activity_leica_watermark;
    }

    @Override
    protected ActivityLeicaWatermarkBinding getViewBinding() {
        return ActivityLeicaWatermarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        mPath = getIntent().getStringExtra("image_path");

        // The card has no width until layout has run. Posting defers the load until after the
        // layout pass, so getWidth returns the real width rather than 0.
        mViewBinding.layoutCard.post(new Runnable() {
            @Override
            public void run() {
                loadIntoUseFitWidth(aty, mViewBinding.layoutCard.getWidth(), mPath, mViewBinding.ivPhoto);
            }
        });

        mViewBinding.tvModel.setText(SpUtil.getLeicaModel());
        mViewBinding.tvIso.setText(SpUtil.getLeicaIso());
        // Each opening overwrites the stored time with the current moment. The time shown is
        // always when this screen was opened, not a value from an earlier session.
        SpUtil.setLeicaTime(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy.MM.dd HH:mm:ss")));
        mViewBinding.tvTime.setText(SpUtil.getLeicaTime());

        // The selected state of this button is the only record of the mode: unselected is light
        // and selected is dark. updateLeicaColor and save both read it.
        mViewBinding.fabLightMode.setSelected(false);
        updateLeicaColor();
    }

    /**
     * Fits the image view to the given width and keeps the source aspect ratio, but caps the
     * height at 520dp. For example, a 4000x3000 source in a 900px card gives a scale of 1.333 and
     * a height of 675px.
     */
    public void loadIntoUseFitWidth(Context context, final int width, final String imageUrl, final ImageView imageView) {
        Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure in its usual way.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (imageView == null) {
                    return false;
                }

                // The dimensions come from the file itself and not from the drawable, because
                // Glide may have reduced the drawable's size.
                int[] imageSize = BitmapUtil.getImageSize(imageUrl);
                int imageWidth = imageSize[0];
                int imageHeight = imageSize[1];

                ViewGroup.LayoutParams params = imageView.getLayoutParams();

                float imageScale = (float) imageWidth / (float) (imageHeight * 1.0);
                int targetWidth = width;
                int targetHeight = (int) (targetWidth / imageScale);

                params.width = targetWidth;
                // For a tall 3000x6000 source in a 900px card, the target height of 1800px exceeds
                // dp2px(520), which is 1560 at a density of 3. The height becomes 1560 while the
                // width stays at 900.
                if (targetHeight > SizeUtils.dp2px(520)) {
                    params.height = SizeUtils.dp2px(520);
                } else {
                    params.height = targetHeight;
                }
                imageView.setLayoutParams(params);

                // Returning false lets Glide go on to set the drawable into the view.
                return false;
            }
        }).into(imageView);
    }

    private void updateLeicaColor() {
        // Dark mode gives a black strip with white text and divider, and shows the sun icon. Light
        // mode gives a white strip with black text and grey time and divider.
        if (mViewBinding.fabLightMode.isSelected()) {
            mViewBinding.fabLightMode.setImageResource(R.drawable.ic_mode_sunny_white_24);
            mViewBinding.layoutLeica.setBackgroundColor(Color.BLACK);
            mViewBinding.tvModel.setTextColor(Color.WHITE);
            mViewBinding.tvIso.setTextColor(Color.WHITE);
            mViewBinding.tvTime.setTextColor(Color.WHITE);
            mViewBinding.line.setBackgroundColor(Color.WHITE);
        } else {
            mViewBinding.fabLightMode.setImageResource(R.drawable.ic_mode_nights_white_24);
            mViewBinding.layoutLeica.setBackgroundColor(Color.WHITE);
            mViewBinding.tvModel.setTextColor(Color.BLACK);
            mViewBinding.tvIso.setTextColor(Color.BLACK);
            mViewBinding.tvTime.setTextColor(ColorUtils.getColor(R.color.color_999999));
            mViewBinding.line.setBackgroundColor(ColorUtils.getColor(R.color.color_999999));
        }
    }

    @Override
    public void initListener(View view) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.fabEdit.setOnClickListener(this);
        mViewBinding.fabLightMode.setOnClickListener(this);
        mViewBinding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.fab_edit:
                // Returns early when CountDownUtil reports a repeated click, so only one popup is
                // opened.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                LeicaEditPopup leicaEditPopup = new LeicaEditPopup(aty);
                leicaEditPopup.setOnLeicaEditListener(new LeicaEditPopup.OnLeicaEditListener() {
                    @Override
                    public void onUpdate() {
                        // The popup stores its edits through SpUtil, so the labels are refreshed
                        // by reading them back from there.
                        mViewBinding.tvModel.setText(SpUtil.getLeicaModel());
                        mViewBinding.tvIso.setText(SpUtil.getLeicaIso());
                        mViewBinding.tvTime.setText(SpUtil.getLeicaTime());
                    }
                });
                new XPopup.Builder(aty)
                        .enableDrag(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(leicaEditPopup)
                        .show();
                break;
            case R.id.fab_light_mode:
                // Flips the selected flag, then repaints the strip from it.
                if (mViewBinding.fabLightMode.isSelected()) {
                    mViewBinding.fabLightMode.setSelected(false);
                    updateLeicaColor();
                } else {
                    mViewBinding.fabLightMode.setSelected(true);
                    updateLeicaColor();
                }
                break;
            case R.id.btn_confirm:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                save();
                break;
        }
    }

    private void save() {
        showLoading();
        // The on-screen card is drawn here, on the main thread that draws it; only a small source
        // uses it.
        Bitmap card = ImageUtils.view2Bitmap(mViewBinding.layoutCard);
        ThreadUtil.executeByIo(new ThreadUtil.SimpleTask<ImageWorksEntity>() {
            @Override
            public ImageWorksEntity doInBackground() throws Throwable {
                Bitmap b = null;

                // Decides whether the on-screen snapshot is detailed enough. height is the preview
                // height the image would have at a width of 340dp.
                int[] imageSize = BitmapUtil.getImageSize(mPath);
                int maxWidth = imageSize[0];
                int maxHeight = imageSize[1];
                LogUtil.LogShow("maxWidth: " + maxWidth + ", maxHeight: " + maxHeight);

                int width = SizeUtils.dp2px(340);
                int height = (int) ((float) width / ((float) maxWidth / (float) (maxHeight * 1.0)));
                LogUtil.LogShow("width: " + width + ", height: " + height);
                // The snapshot is used only when the source fits within that preview size.
                // Otherwise the output is rebuilt at the source's own pixel size.
                if (maxWidth <= width && maxHeight <= height) {
                    b = card;
                } else {
                    int w = maxWidth;
                    int h = maxHeight;
                    // When the preview would be clamped at 520dp, the width is changed to match
                    // the 340:520 ratio. A 3000x6000 source gives w = 340/520 × 6000, about 3923.
                    if (height > SizeUtils.dp2px(520)) {
                        // Match the preview card's clamped aspect ratio
                        w = (int) ((float) width / (float) (SizeUtils.dp2px(520) * 1.0) * maxHeight);
                    }
                    LogUtil.LogShow("w: " + w + ", h: " + h);
                    Bitmap leicaImageLayout = BitmapUtil.createLeicaImageLayout(w, h, BitmapUtil.getBitmap(mPath));
                    // The strip keeps the 40dp-to-340dp proportion of the preview. For w = 3000
                    // its height is about 352. The factor w/width, about 8.8 here, scales the
                    // strip's contents, and the current light/dark flag picks its colours.
                    Bitmap leicaWaterLayout = BitmapUtil.createLeicaWaterLayout(w, (int) (w / ((float) width / (float) (SizeUtils.dp2px(40) * 1.0))), w / (float) (width * 1.0), mViewBinding.fabLightMode.isSelected());
                    b = BitmapUtil.spliceBitmap(leicaImageLayout, leicaWaterLayout);
                }

                // Millisecond precision in the file name keeps saves made in the same second from
                // sharing a file.
                String albumPath = FileUtil.getOutputImageFile(TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmssSSS")) + ".jpg");
                // The final true lets ImageUtils recycle b once it is written, so b must not be
                // used afterwards.
                boolean save = ImageUtils.save(b, albumPath, Bitmap.CompressFormat.JPEG, true);
                if (save) {
                    // Asks the media scanner to index the new file so it appears in the gallery.
                    FileUtils.notifySystemToScan(albumPath);

                    ImageWorksEntity entity = new ImageWorksEntity();
                    entity.setImagePath(albumPath);
                    entity.setImageType("leica_watermark");
                    // The stored width and height are read back from the saved file, so they
                    // describe the actual output.
                    imageSize = BitmapUtil.getImageSize(albumPath);
                    entity.setWidth(imageSize[0]);
                    entity.setHeight(imageSize[1]);
                    entity.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(albumPath), 2));
                    entity.setModifyTime(TimeUtils.getNowMills());
                    ImageWorksDbTool.add(entity);
                    return entity;
                }

                // On a failed write, any partial file is removed. Returning null makes onSuccess
                // show the failure toast.
                FileUtils.delete(albumPath);
                return null;
            }

            @Override
            public void onSuccess(ImageWorksEntity result) {
                dismissLoading();
                if (result != null) {
                    Intent toComplete = new Intent(aty, CompleteActivity.class);
                    toComplete.putExtra("image_info", result);
                    startActivity(toComplete);
                    finishActivity();
                } else {
                    // The toast text means "operation failed".
                    ToastUtil.showShortToast("操作失败");
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
                ToastUtil.showShortToast("操作失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the temporary files that FileUtil manages when this screen is destroyed.
        FileUtil.delTempFile();
    }
}
