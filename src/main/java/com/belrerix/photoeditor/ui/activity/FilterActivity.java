/*
 * Loads the photo passed in the intent, shows it in a GPU image view sized to fit its container,
 * and fills a horizontal strip of filter previews that all share one small thumbnail. Tapping a
 * preview stores its position in the adapter and applies that filter to the on-screen view. Saving
 * reads the same position, renders the full-size bitmap through a new filter instance off the main
 * thread, writes the result to the album and the works database, and then opens the completion
 * screen. mBitmap is set only by the Glide callback, so saving needs that load to have finished.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.belrerix.filter.gpuimage.FilterModel;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.FilterAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityFilterBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.DataUtil;

import java.io.File;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.sample.GPUImageFilterTools;

public class FilterActivity extends BaseActivity<ActivityFilterBinding> {

    private Photo photo;
    private Bitmap mBitmap;
    private FilterAdapter mAdapter;
    private GPUImage gpuImage;

    @Override
    protected ActivityFilterBinding getViewBinding() {
        return ActivityFilterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View mRootView) {
        // The extra under "image_path" is a parcelable Photo, not a string; its filePath feeds
        // both the full-size load and the thumbnail.
        photo = getIntent().getParcelableExtra("image_path");

        showLoading();
        // Memory and disk caching are both off, so Glide decodes this bitmap fresh from the file
        // and no cached copy shares it; Glide still owns it and releases it when the screen is
        // destroyed.
        Glide.with(aty)
                .asBitmap()
                .load(photo.filePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        dismissLoading();
                        mBitmap = resource;
                        mViewBinding.gpuimageview.setImage(mBitmap);

                        // Posting defers the sizing until the container has been laid out, so its
                        // width and height are no longer zero.
                        mViewBinding.imageContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                // Taking the larger of the two ratios makes the image fit in both
                                // directions while keeping its aspect. For example, a 4000x3000
                                // bitmap in a 1000x1200 container gives ratios 4.0 and 2.5, so
                                // multiple is 4.0.
                                float multiple = Math.max((float) resource.getWidth() / mViewBinding.imageContainer.getWidth(),
                                        (float) resource.getHeight() / mViewBinding.imageContainer.getHeight());

                                // With multiple 4.0 the example gives 1000x750; ceil rounds any
                                // fraction up rather than down.
                                int mWidth = (int) Math.ceil(resource.getWidth() / multiple);
                                int mHeight = (int) Math.ceil(resource.getHeight() / multiple);

                                mViewBinding.gpuimageview.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
                            }
                        });
                    }
                });

        mViewBinding.rvFilter.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new FilterAdapter();
        mViewBinding.rvFilter.setAdapter(mAdapter);

        /**
         * 给滤镜 Adapter Item 显示的小图填充一张图片
         */
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<FilterModel>>() {
            @Override
            public List<FilterModel> doInBackground() throws Throwable {
                // The filter list is built on the IO thread together with the thumbnail, so
                // neither blocks the UI.
                List<FilterModel> filterModelList = DataUtil.getAllFilters();

                // The adapter gets the filter count before its source bitmap is set.
                mAdapter.initLoadData(filterModelList.size());

                // One scaled-down bitmap is decoded here and handed to the adapter for every
                // preview item.
                Bitmap bitmap = getScaleBitmap(photo.filePath);
                mAdapter.setSrcBitmap(bitmap);

                return filterModelList;
            }

            @Override
            public void onSuccess(List<FilterModel> result) {
                // ThreadUtils delivers onSuccess on the main thread, so the adapter's data is
                // replaced there.
                mAdapter.setNewInstance(result);
            }
        });
    }

    @Override
    public void initListener(View mRootView) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnSave.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The stored index is what the save path reads later, so selection and saved
                // filter stay in step.
                mAdapter.setIndex(position);
                // A full refresh rebinds every item against the new index, not just the tapped
                // one.
                mAdapter.notifyDataSetChanged();
                // Each tap builds a fresh filter from the item's filter type, and the view takes
                // it in place of the previous one.
                GPUImageFilter filter = GPUImageFilterTools.INSTANCE.createFilterForType(aty,
                        mAdapter.getItem(position).getFilterType());
                mViewBinding.gpuimageview.setFilter(filter);
                mViewBinding.gpuimageview.requestRender();
            }
        });
    }

    /**
     * 获取缩放后的Bitmap
     */
    private Bitmap getScaleBitmap(String filePath) {
        // The thumbnail target is 55x62 dp, converted to pixels for the current screen density.
        int mTargetWidth = SizeUtils.dp2px(55.0f);
        int mTargetHeight = SizeUtils.dp2px(62.0f);
        Bitmap bitmap = null;
        try {
            // 方法1：使用 imageEngine 拿到缓存
            bitmap = Setting.imageEngine.getCacheBitmap(this, filePath, mTargetWidth, mTargetHeight);
        } catch (Exception e) {
            // 方法2：用 createScaledBitmap 进行缩放
            Bitmap rawBitmap = BitmapFactory.decodeFile(filePath);
            bitmap = Bitmap.createScaledBitmap(rawBitmap, mTargetWidth, mTargetHeight, true);
        }
        // The image engine can also return null without throwing, so that case gets the same
        // decode-and-scale fallback.
        if (bitmap == null) {
            Bitmap rawBitmap = BitmapFactory.decodeFile(filePath);
            bitmap = Bitmap.createScaledBitmap(rawBitmap, mTargetWidth, mTargetHeight, true);
        }
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finishActivity();
        } else if (id == R.id.btn_save) {
            // A second tap inside the double-click window is ignored, so only one save task
            // starts.
            if (CountDownUtil.isDoubleClick()) {
                return;
            }
            showLoading();
            // An off-screen GPUImage is created on the first save and reused afterwards; it
            // renders the full bitmap, not the view's scaled-down display.
            if (gpuImage == null) {
                gpuImage = new GPUImage(aty);
            }
            // The filter is rebuilt from the adapter's current index, so the saved image uses a
            // separate instance from the one attached to the view.
            GPUImageFilter filter = GPUImageFilterTools.INSTANCE.createFilterForType(aty,
                    mAdapter.getItem(mAdapter.getIndex()).getFilterType());
            gpuImage.setImage(mBitmap);
            gpuImage.setFilter(filter);

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ImageWorksEntity>() {
                @Override
                public ImageWorksEntity doInBackground() throws Throwable {
                    // Rendering with the filter runs inside the IO task, off the main thread.
                    Bitmap filterBitmap = gpuImage.getBitmapWithFilterApplied();
                    File file = BitmapUtil.save2Album(filterBitmap, Bitmap.CompressFormat.JPEG, false);

                    // 保存到数据库
                    ImageWorksEntity entity = new ImageWorksEntity();
                    entity.setImagePath(file.getAbsolutePath());
                    entity.setImageType("lvjing");
                    // Width and height come from the source bitmap, not from the filtered copy.
                    entity.setWidth(mBitmap.getWidth());
                    entity.setHeight(mBitmap.getHeight());
                    // The file length is turned into a readable size string with two decimal
                    // places.
                    entity.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(file.getAbsolutePath()), 2));
                    entity.setModifyTime(TimeUtils.getNowMills());
                    ImageWorksDbTool.add(entity);

                    // Only the temporary filtered copy is recycled here; mBitmap is still shown
                    // and belongs to Glide.
                    recycledBitmap(filterBitmap);
                    // The entity goes to onSuccess, which passes it on to the completion screen.
                    return entity;
                }

                @Override
                public void onSuccess(ImageWorksEntity result) {
                    dismissLoading();

                    Intent intent = new Intent(aty, CompleteActivity.class);
                    intent.putExtra("image_info", result);
                    startActivity(intent);
                    // Finishing here means going back from the completion screen skips this
                    // editor.
                    finish();
                }

                @Override
                public void onFail(Throwable t) {
                    // On failure only the loading dialog is closed, and the screen stays open for
                    // another attempt.
                    super.onFail(t);
                    dismissLoading();
                }
            });
        }
    }

    @Override
    protected int loadView() {
        return R.layout.activity_filter;
    }
}
