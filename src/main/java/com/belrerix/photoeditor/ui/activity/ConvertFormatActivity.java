/*
 * Converts a batch of images, taken from the intent extra "image_paths", into JPEG, PNG or WEBP
 * and stores each output as a saved work. initView shows the images in a three-column grid with
 * three format options, one selected at a time and the first selected by default. Start runs save
 * on an IO thread, where the selected option fixes one format and file suffix for the whole batch.
 * Each image is then decoded through Glide, written in that format to the output folder,
 * media-scanned and recorded. The screen closes when the batch ends without throwing; on failure
 * it only hides the loading indicator.
 */
package com.belrerix.photoeditor.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.ConvertFormatAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityConvertFormatBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.FileUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ConvertFormatActivity extends BaseActivity<ActivityConvertFormatBinding> {

    private ConvertFormatAdapter mAdapter;

    /**
     * Source image paths from the launching intent, shared by the grid adapter and the save loop.
     */
    private ArrayList<String> mPaths;

    @Override
    public void initView(View view) {

        mPaths = getIntent().getStringArrayListExtra("image_paths");

        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(aty, 3));
        mAdapter = new ConvertFormatAdapter(mPaths);
        mViewBinding.recyclerView.setAdapter(mAdapter);

        // JPEG is the default choice.
        mViewBinding.tvFormat1.setSelected(true);
        mViewBinding.tvFormat2.setSelected(false);
        mViewBinding.tvFormat3.setSelected(false);
    }

    @Override
    public void initListener(View view) {

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnStart.setOnClickListener(this);

        mViewBinding.tvFormat1.setOnClickListener(this);
        mViewBinding.tvFormat2.setOnClickListener(this);
        mViewBinding.tvFormat3.setOnClickListener(this);
    }

    @Override
    protected int loadView() {
        return R.layout.activity_convert_format;
    }

    @Override
    protected ActivityConvertFormatBinding getViewBinding() {
        return ActivityConvertFormatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_back) {

            finishActivity();
        } else if (id == R.id.tv_format_1) {

            // Each option selects itself and clears the other two, so save sees exactly one
            // selected. Re-tapping the active option simply selects it again.
            mViewBinding.tvFormat1.setSelected(true);
            mViewBinding.tvFormat2.setSelected(false);
            mViewBinding.tvFormat3.setSelected(false);
        } else if (id == R.id.tv_format_2) {

            mViewBinding.tvFormat1.setSelected(false);
            mViewBinding.tvFormat2.setSelected(true);
            mViewBinding.tvFormat3.setSelected(false);
        } else if (id == R.id.tv_format_3) {

            mViewBinding.tvFormat1.setSelected(false);
            mViewBinding.tvFormat2.setSelected(false);
            mViewBinding.tvFormat3.setSelected(true);
        } else if (id == R.id.btn_start) {

            // Returns early when CountDownUtil.isDoubleClick reports true, so that tap does not
            // start a second save.
            if (CountDownUtil.isDoubleClick()) return;
            save();
        }
    }

    private void save() {

        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {

                // Maps the selection to an index, where the first option leaves 0. For example,
                // the third option gives index 2, which becomes WEBP with the suffix "webp".
                int index = 0;
                if (mViewBinding.tvFormat2.isSelected()) index = 1;
                if (mViewBinding.tvFormat3.isSelected()) index = 2;

                // These defaults equal case 0, so an index outside the switch still writes JPEG
                // with a .jpg suffix.
                Bitmap.CompressFormat type = Bitmap.CompressFormat.JPEG;
                String suffix = "jpg";
                switch (index) {
                    case 0:
                        type = Bitmap.CompressFormat.JPEG;
                        break;
                    case 1:
                        type = Bitmap.CompressFormat.PNG;
                        suffix = "png";
                        break;
                    case 2:
                        type = Bitmap.CompressFormat.WEBP;
                        suffix = "webp";
                        break;
                }
                for (int i = 0; i < mPaths.size(); i++) {

                    // The output name is a millisecond timestamp plus the suffix chosen above,
                    // such as ".png" for the second option.
                    String resultImagePath = FileUtil.getOutputImageFile(TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmssSSS")) + "." + suffix);

                    // Decodes with both Glide caches bypassed, so each image is read fresh from
                    // its path. get() blocks this IO thread until the bitmap is ready and throws
                    // if loading fails, which ends the batch through onFail.
                    FutureTarget<Bitmap> target = Glide.with(aty).asBitmap()
                            .load(mPaths.get(i))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .submit();
                    Bitmap bitmap = target.get();

                    // The bitmap belongs to the image loader, so it is handed back to it after
                    // saving, not recycled. A failed save is skipped silently and no record is
                    // added.
                    boolean isSuccess = ImageUtils.save(bitmap, resultImagePath, type, false);
                    Glide.with(aty).clear(target);
                    if (isSuccess) {

                        // After a successful save the file is media-scanned and recorded as type
                        // "convert". Its dimensions and its two-decimal size string are read back
                        // from the written file, so they reflect the converted output.
                        FileUtils.notifySystemToScan(resultImagePath);
                        ImageWorksEntity data = new ImageWorksEntity();
                        data.setImagePath(resultImagePath);
                        data.setImageType("convert");
                        int[] imageSize = BitmapUtil.getImageSize(resultImagePath);
                        data.setWidth(imageSize[0]);
                        data.setHeight(imageSize[1]);
                        data.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(resultImagePath), 2));
                        data.setModifyTime(TimeUtils.getNowMills());
                        ImageWorksDbTool.add(data);
                    }
                }

                return null;
            }

            @Override
            public void onSuccess(Void result) {
                dismissLoading();
                finishActivity();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
            }
        });
    }
}
