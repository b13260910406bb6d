/*
 * Lets the user pick a watermark template, drag it over a photo given by path, and save the
 * combined picture as a new JPEG. initView fits the preview into its container, stores the
 * displayed size in mWidth and mHeight, and passes that size to the drag view. Tapping a template
 * switches the drag view's watermark type. save takes one of two paths. A source larger than the
 * preview gets the watermark redrawn from dragView.getBigView onto the full photo at a matching
 * scale. Any other source is captured straight from the preview. On success the file is recorded
 * in the works database and CompleteActivity opens.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.AddWatermarkAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityAddWatermarkBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.DataUtil;
import com.belrerix.photoeditor.utils.FileUtil;
import com.belrerix.photoeditor.utils.LogUtil;
import com.belrerix.photoeditor.utils.ThreadUtil;
import com.belrerix.photoeditor.utils.ToastUtil;

import java.text.SimpleDateFormat;

public class AddWatermarkActivity extends BaseActivity<ActivityAddWatermarkBinding> {
    /**
     * Displayed preview width and height, set by the layout runnable. save compares the source
     * size against them to choose its path, so they are 0 until layout has run.
     */
    private int mWidth;
    private int mHeight;
    private String mPath;
    private float scaleValue=1;
    private AddWatermarkAdapter mAdapter;

    @Override
    protected ActivityAddWatermarkBinding getViewBinding() {
        return ActivityAddWatermarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        mPath = getIntent().getStringExtra("image_path");
        int[] maxSize = BitmapUtil.getImageSize(mPath);
        int maxWidth = maxSize[0];
        int maxHeight = maxSize[1];
        // Posting waits for layout, because the container reports 0 width and height before it has
        // been measured.
        mViewBinding.stickerContainer.post(new Runnable() {
            @Override
            public void run() {
                int containerWidth = mViewBinding.stickerContainer.getWidth();
                int containerHeight = mViewBinding.stickerContainer.getHeight();
                float rateWidth = maxWidth / (float) containerWidth;
                float rateHeight = maxHeight / (float) containerHeight;
                // The larger ratio fits the whole photo inside the container. Example: a 3000x4000
                // photo in a 1000x1600 container gives ratios 3 and 2.5, so rate 3 and a 1000x1334
                // preview after rounding up.
                float rate = Math.max(rateWidth, rateHeight);
                mWidth = (int) Math.ceil(maxWidth / rate);
                mHeight = (int) Math.ceil(maxHeight / rate);
                        /* 设置拍摄的view的宽高 */
                scaleValue=rate;
                mViewBinding.stickerView.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
                // The drag view receives the fitted preview size rather than the container size.
                mViewBinding.dragView.setScreenWidth(mWidth);
                mViewBinding.dragView.setScreenHeight(mHeight);
                Glide.with(aty).load(mPath).into(mViewBinding.bgimage);
            }
        });
        mViewBinding.rvData.setLayoutManager(new GridLayoutManager(aty, 4));
        mAdapter = new AddWatermarkAdapter(DataUtil.getAllMouldWatermarks());
        mViewBinding.rvData.setAdapter(mAdapter);
        // The loading layout is shown while the adapter's list is empty.
        mAdapter.setEmptyView(R.layout.view_loading);
    }

    @Override
    public void initListener(View view) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnSave.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Template types are numbered from 1, so position 0 maps to type 1. Tapping the
                // template already shown does nothing.
                int currentType = mViewBinding.dragView.getCurrentType();
                int newType = position + 1;
                if (currentType == newType) {
                    return;
                }
                mViewBinding.dragView.setWaterView(newType);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_save:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                save();
                break;
        }
    }

    private void save() {
        showLoading();
        ThreadUtil.executeByIo(new ThreadUtil.SimpleTask<ImageWorksEntity>() {
            @Override
            public ImageWorksEntity doInBackground() throws Throwable {
                // The source size is read again here because the values computed in initView stay
                // local to that runnable.
                int[] maxSize = BitmapUtil.getImageSize(mPath);
                int maxWidth = maxSize[0];
                int maxHeight = maxSize[1];
                LogUtil.LogShow("maxWidth: " + maxWidth + ", maxHeight: " + maxHeight);
                Bitmap resultBitmap = null;
                // Example: a 4000x3000 photo shown at 1000x750 takes the redraw path. A photo no
                // larger than the preview in either dimension is captured from the screen at
                // preview resolution.
                if (maxWidth > mWidth || maxHeight > mHeight) {//原图尺寸比手机屏幕像素要大,避免产生锯齿,需要放大生成更大的图
                    Bitmap bigView = mViewBinding.dragView.getBigView();
                    FutureTarget<Bitmap> target = Glide.with(aty).asBitmap().load(mPath).submit();
                    Bitmap baseBitmap = target.get();
                    // The output is at most 2160 pixels wide. getBigView draws the watermark at
                    // twice its preview size, so it and the doubled offsets are scaled by the
                    // output width over twice the preview width mWidth.
                    int defaultSize = 1080 * 2;
                    float rate;
                    if (maxWidth > defaultSize) {
                        // A source wider than 2160 is first scaled down to width 2160 with its
                        // aspect ratio kept. For example, 4320x3240 becomes 2160x1620, and on a
                        // 1080 px preview the rate is 1.
                        rate = defaultSize / (mWidth * 2F);
                        // The true flag lets ImageUtils recycle the unscaled watermark bitmap once
                        // the scaled copy exists.
                        bigView = ImageUtils.scale(bigView, rate, rate, true);
                        // Recycle is false here because the source bitmap belongs to Glide and is
                        // returned through clear(target) below.
                        resultBitmap = ImageUtils.scale(baseBitmap, defaultSize, (int) (defaultSize / ((float) maxWidth / maxHeight)), false);
                        // The drag view's left and top within its parent are doubled to match
                        // getBigView's scale and then multiplied by rate. Example: left 100 on a
                        // 1080 px preview at rate 1 puts the watermark at x 200.
                        resultBitmap = BitmapUtil.addImageWatermark(resultBitmap, bigView, mViewBinding.dragView.getLeft() * rate * 2, mViewBinding.dragView.getTop() * rate * 2, true);
                    } else {
                        // A narrower source scales by its own width. For example, a 1620-wide
                        // image on a 1080 px preview gives a rate of 0.75.
                        rate = maxWidth / (mWidth * 2F);
                        bigView = ImageUtils.scale(bigView, rate, rate, true);
                        resultBitmap = BitmapUtil.addImageWatermark(baseBitmap, bigView, mViewBinding.dragView.getLeft() * rate * 2, mViewBinding.dragView.getTop() * rate * 2, true);
                    }
                    // The source bitmap is the loader's, so it is handed back, not recycled.
                    Glide.with(aty).clear(target);
                } else {
                    // Captures stickerView as it is drawn on screen, so the output has the
                    // preview's pixel size.
                    resultBitmap = ImageUtils.view2Bitmap(mViewBinding.stickerView);
                }
                String outputImageFile = FileUtil.getOutputImageFile(TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmssSSS")) + ".jpg");
                // Recycle is true, so the composed bitmap is freed once it has been written.
                boolean saveSuccess = ImageUtils.save(resultBitmap, outputImageFile, Bitmap.CompressFormat.JPEG, true);
                if (saveSuccess) {
                    // 通知系统相册刷新
                    FileUtils.notifySystemToScan(outputImageFile);
                    ImageWorksEntity imageWorksEntity = new ImageWorksEntity();
                    imageWorksEntity.setImagePath(outputImageFile);
                    imageWorksEntity.setImageType("leica_watermark");
                    int[] imageSize = BitmapUtil.getImageSize(outputImageFile);
                    imageWorksEntity.setWidth(imageSize[0]);
                    imageWorksEntity.setHeight(imageSize[1]);
                    String imageSizeStr = ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(outputImageFile), 2);
                    imageWorksEntity.setImageSize(imageSizeStr);
                    imageWorksEntity.setModifyTime(TimeUtils.getNowMills());
                    // 添加到数据库
                    ImageWorksDbTool.add(imageWorksEntity);
                    return imageWorksEntity;
                } else {
                    // A failed write may leave a partial file, so it is deleted and null is
                    // returned; onSuccess shows the failure toast for null.
                    FileUtils.delete(outputImageFile);
                }

                return null;
            }

            @Override
            public void onSuccess(ImageWorksEntity imageWorksEntity) {
                dismissLoading();
                if (imageWorksEntity != null) {
                    Intent intent = new Intent(aty, CompleteActivity.class);
                    intent.putExtra("image_info", imageWorksEntity);
                    startActivity(intent);
                    finishActivity();
                } else {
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
        // Temporary files are deleted each time this screen is destroyed, whether after a save or
        // after going back.
        FileUtil.delTempFile();
    }

    @Override
    protected int loadView() {
        return R.layout.activity_add_watermark;
    }
}
