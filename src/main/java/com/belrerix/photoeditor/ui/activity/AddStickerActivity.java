/*
 * Lets the user place drawable stickers over a photo given by path, then saves the merged picture
 * as a new JPEG. initView fits the sticker view inside its container with the photo's aspect ratio
 * and stores the fit ratio in scaleValue. Tapping a grid item adds a sticker. save runs on an IO
 * thread: it reloads the photo at full size, passes each sticker's bitmap and its on-screen
 * matrix, scaled up by scaleValue, to BitmapUtil.addImageWatermark, and writes the file. It then
 * records the file in the works database and opens CompleteActivity. save depends on the posted
 * layout runnable having already set scaleValue.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.AddStickerAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityAddStickerBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.DataUtil;
import com.belrerix.photoeditor.utils.FileUtil;
import com.belrerix.photoeditor.utils.LogUtil;
import com.belrerix.photoeditor.utils.ThreadUtil;
import com.belrerix.photoeditor.utils.ToastUtil;
import com.belrerix.sticker.BitmapStickerIcon;
import com.belrerix.sticker.DeleteIconEvent;
import com.belrerix.sticker.DrawableSticker;
import com.belrerix.sticker.Sticker;
import com.belrerix.sticker.StickerView;
import com.belrerix.sticker.ZoomIconEvent;

import java.text.SimpleDateFormat;
import java.util.Arrays;

public class AddStickerActivity extends BaseActivity<ActivityAddStickerBinding> {
    private AddStickerAdapter mAdapter;
    private String mPath;
    /**
     * Ratio of source pixels to displayed pixels. It stays 1 until the layout runnable in initView
     * replaces it, and save multiplies every sticker matrix by it.
     */
    private float scaleValue=1;

    @Override
    protected ActivityAddStickerBinding getViewBinding() {
        return ActivityAddStickerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        mPath = getIntent().getStringExtra("image_path");
        // The size array is read as width at index 0 and height at index 1, in source pixels.
        int[] maxSize = BitmapUtil.getImageSize(mPath);
        int maxWidth = maxSize[0];
        int maxHeight = maxSize[1];
        // Posting waits until the container has been laid out, because getWidth and getHeight
        // return 0 before layout.
        mViewBinding.stickerContainer.post(new Runnable() {
            @Override
            public void run() {
                int containerWidth = mViewBinding.stickerContainer.getWidth();
                int containerHeight = mViewBinding.stickerContainer.getHeight();
                float rateWidth = maxWidth / (float) containerWidth;
                float rateHeight = maxHeight / (float) containerHeight;
                // Taking the larger ratio makes the whole photo fit while keeping its aspect
                // ratio. Example: a 4000x3000 photo in a 1000x1500 container gives ratios 4 and 2,
                // so rate is 4 and the view becomes 1000x750.
                float rate = Math.max(rateWidth, rateHeight);
                int realWidth = (int) Math.ceil(maxWidth / rate);
                int realHeight = (int) Math.ceil(maxHeight / rate);
                        /* 设置拍摄的view的宽高 */
                scaleValue=rate;
                LogUtil.LogShow("scaleValue:"+scaleValue);
                // The sticker view takes the fitted size, so sticker matrices are in displayed
                // pixels, which save later maps back to the source.
                mViewBinding.stickerView.setLayoutParams(new LinearLayout.LayoutParams(realWidth, realHeight));
                Glide.with(aty).load(mPath).into(mViewBinding.bgimage);
            }
        });
        //初始化贴纸
        setStickerAndLayerView();
        mViewBinding.rvSticker.setLayoutManager(new GridLayoutManager(aty, 4));
        mAdapter = new AddStickerAdapter(DataUtil.getAllStickers());
        mViewBinding.rvSticker.setAdapter(mAdapter);
    }

    /**
     * 设置贴纸和图层View
     */
    private void setStickerAndLayerView() {
        // Builds the two handles shown on a selected sticker, binding the delete handle to
        // DeleteIconEvent and the zoom handle to ZoomIconEvent.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(aty, R.drawable.sticker_ic_close_white_18dp),
                0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        final BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(aty, R.drawable.sticker_ic_scale_white_18dp),
                3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        mViewBinding.stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));
        // The sticker view is given a transparent background so that it adds no colour of its own.
        mViewBinding.stickerView.setBackgroundColor(Color.TRANSPARENT);
        mViewBinding.stickerView.setLocked(false);
        mViewBinding.stickerView.setConstrained(true);
    }

    @Override
    public void initListener(View view) {
        // Both buttons are handled in onClick, keyed by view id.
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnSave.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each tap adds a new sticker, even if the same item is tapped again. The adapter
                // data holds drawable resource ids.
                mAdapter.setIndex(position);
                Drawable drawable = ResourceUtils.getDrawable(mAdapter.getData().get(position));
                DrawableSticker sticker = new DrawableSticker(drawable);
                mViewBinding.stickerView.addSticker(sticker);
            }
        });
        // None of these callbacks takes any action. save reads the stickers straight from
        // StickerView through getStickers.
        mViewBinding.stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerNotClicked() {

            }

            @Override
            public void onStickerTouchedMove(@NonNull Sticker sticker) {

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
                // A repeat tap that CountDownUtil reports as a double click is ignored, so one tap
                // burst starts only one save.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                save();
                break;
        }
    }

    /**
     * Shows the loading dialog first. onSuccess and onFail each dismiss it, so it closes whether
     * the background work returns or throws.
     */
    private void save() {
        showLoading();
        mViewBinding.stickerView.clearCurrentStickerSelect();
        ThreadUtil.executeByIo(new ThreadUtil.SimpleTask<ImageWorksEntity>() {
            @Override
            public ImageWorksEntity doInBackground() throws Throwable {
                // submit with no size asks Glide for the image at its original size. get blocks
                // this IO thread until decoding ends, and a load error is thrown into onFail.
                FutureTarget<Bitmap> target = Glide.with(aty).asBitmap().load(mPath).submit();
                Bitmap baseBitmap = target.get();
                Bitmap resultBitmap = baseBitmap;
                // Stickers are merged in list order, and each merged bitmap feeds the next step.
                // The cast holds because initListener only ever adds DrawableSticker instances.
                for (Sticker sticker : mViewBinding.stickerView.getStickers()) {
                    DrawableSticker drawableSticker = (DrawableSticker) sticker;
                    float[] values = drawableSticker.getMatrixValues();
                    LogUtil.LogShow("values:"+drawableSticker.getValue());
                    Matrix matrix=new Matrix();
                    matrix.setValues(values);
                    // postScale about the origin maps view coordinates to source pixels. Example:
                    // with scaleValue 4, a sticker placed at (100, 50) on screen lands at (400,
                    // 200) in the photo, and its size is multiplied by 4.
                    matrix.postScale(scaleValue,scaleValue);
                   resultBitmap = BitmapUtil.addImageWatermark(resultBitmap,ImageUtils.drawable2Bitmap(drawableSticker.getDrawable()),
                           matrix,true);
                }
                // The name uses the current time down to milliseconds in yyyyMMdd_HHmmssSSS form,
                // so saves made a millisecond or more apart get different files.
                String outputImageFile = FileUtil.getOutputImageFile(TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmssSSS")) + ".jpg");
                // The loader's own bitmap, saved as it is when there is no sticker, is handed
                // back to the loader, not recycled.
                boolean saveSuccess = ImageUtils.save(resultBitmap, outputImageFile, Bitmap.CompressFormat.JPEG, resultBitmap != baseBitmap);
                // The loader's bitmap is released only after it has been saved or merged.
                Glide.with(aty).clear(target);
                if (saveSuccess) {
                    // 通知系统相册刷新
                    FileUtils.notifySystemToScan(outputImageFile);
                    ImageWorksEntity imageWorksEntity = new ImageWorksEntity();
                    imageWorksEntity.setImagePath(outputImageFile);
                    imageWorksEntity.setImageType("add_sticker");
                    // Width and height are read back from the written file rather than taken from
                    // the bitmap.
                    int[] imageSize = BitmapUtil.getImageSize(outputImageFile);
                    imageWorksEntity.setWidth(imageSize[0]);
                    imageWorksEntity.setHeight(imageSize[1]);
                    // The file length is turned into a readable size string with two decimal
                    // places.
                    String imageSizeStr = ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(outputImageFile), 2);
                    imageWorksEntity.setImageSize(imageSizeStr);
                    imageWorksEntity.setModifyTime(TimeUtils.getNowMills());
                    // 添加到数据库
                    ImageWorksDbTool.add(imageWorksEntity);
                    return imageWorksEntity;
                } else {
                    // A failed write may leave a partial file, so the file is removed and null is
                    // returned; onSuccess turns null into the failure toast.
                    FileUtils.delete(outputImageFile);
                }

                return null;
            }

            @Override
            public void onSuccess(ImageWorksEntity imageWorksEntity) {
                dismissLoading();
                if (imageWorksEntity != null) {
                    // The entity travels as the image_info extra, which CompleteActivity reads
                    // with getParcelableExtra. This activity then finishes, so going back does not
                    // return to the editor.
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
                // Covers any exception thrown in doInBackground, such as a failed image load or a
                // failed database write.
                super.onFail(t);
                dismissLoading();
                ToastUtil.showShortToast("操作失败");
            }
        });
    }

    @Override
    protected int loadView() {
        return R.layout.activity_add_sticker;
    }
}
