/*
 * Lets the user re-encode a batch of images, passed in the intent extra "image_paths", as JPEG at
 * a chosen quality, and stores each result as a saved work. initView shows the images in a
 * three-column grid with the quality controls. Four switches, one selected at a time, either
 * unlock the 0–100 slider (the first switch) or pin it to a fixed value. Tapping start runs save
 * on an IO thread, which compresses each image, copies it into the output folder, triggers a media
 * scan and adds an ImageWorksEntity record. The screen closes only when the whole batch finishes
 * without throwing.
 */
package com.belrerix.photoeditor.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.CompressImageAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityCompressImageBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.FileUtil;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CompressImageActivity extends BaseActivity<ActivityCompressImageBinding> {

    private CompressImageAdapter mAdapter;

    /**
     * Source image paths from the launching intent. The grid adapter and the save loop both use
     * this list, and the loop processes it in list order.
     */
    private ArrayList<String> mPaths;

    @Override
    public void initView(View view) {

        mPaths = getIntent().getStringArrayListExtra("image_paths");

        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(aty, 3));
        mAdapter = new CompressImageAdapter(mPaths);
        mViewBinding.recyclerView.setAdapter(mAdapter);

        // Start with the first switch selected, the only one that leaves the slider editable.
        mViewBinding.tvSwitch1.setSelected(true);
        mViewBinding.tvSwitch2.setSelected(false);
        mViewBinding.tvSwitch3.setSelected(false);
        mViewBinding.tvSwitch4.setSelected(false);

        // The slider's 0..100 range is passed straight to the compressor as the JPEG quality.
        mViewBinding.sbPercent.setMax(100);
    }

    @Override
    public void initListener(View view) {

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvSwitch1.setOnClickListener(this);
        mViewBinding.tvSwitch2.setOnClickListener(this);
        mViewBinding.tvSwitch3.setOnClickListener(this);
        mViewBinding.tvSwitch4.setOnClickListener(this);
        mViewBinding.btnStart.setOnClickListener(this);

        mViewBinding.sbPercent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic setProgress calls alike, so selecting
                // the 40 preset also updates the label to "40%".
                mViewBinding.tvPercent.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {

        // The initial quality is 50, the same value the first switch restores.
        mViewBinding.sbPercent.setProgress(50);
    }

    @Override
    protected int loadView() {
        return R.layout.activity_compress_image;
    }

    @Override
    protected ActivityCompressImageBinding getViewBinding() {
        return ActivityCompressImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_back) {

            finishActivity();
        } else if (id == R.id.tv_switch_1) {

            // Re-tapping the active switch returns early, so a custom value such as 80 is not
            // reset to 50.
            if (mViewBinding.tvSwitch1.isSelected()) return;
            mViewBinding.tvSwitch1.setSelected(true);
            mViewBinding.tvSwitch2.setSelected(false);
            mViewBinding.tvSwitch3.setSelected(false);
            mViewBinding.tvSwitch4.setSelected(false);

            // The first switch is the custom mode: it resets the slider to 50 and lets the user
            // drag it.
            mViewBinding.sbPercent.setProgress(50);
            mViewBinding.sbPercent.setEnabled(true);
        } else if (id == R.id.tv_switch_2) {

            if (mViewBinding.tvSwitch2.isSelected()) return;
            mViewBinding.tvSwitch1.setSelected(false);
            mViewBinding.tvSwitch2.setSelected(true);
            mViewBinding.tvSwitch3.setSelected(false);
            mViewBinding.tvSwitch4.setSelected(false);

            // Fixed preset: 40% quality, with the slider locked so it cannot drift from the
            // preset.
            mViewBinding.sbPercent.setProgress(40);
            mViewBinding.sbPercent.setEnabled(false);
        } else if (id == R.id.tv_switch_3) {

            if (mViewBinding.tvSwitch3.isSelected()) return;
            mViewBinding.tvSwitch1.setSelected(false);
            mViewBinding.tvSwitch2.setSelected(false);
            mViewBinding.tvSwitch3.setSelected(true);
            mViewBinding.tvSwitch4.setSelected(false);

            mViewBinding.sbPercent.setProgress(60);
            mViewBinding.sbPercent.setEnabled(false);
        } else if (id == R.id.tv_switch_4) {

            if (mViewBinding.tvSwitch4.isSelected()) return;
            mViewBinding.tvSwitch1.setSelected(false);
            mViewBinding.tvSwitch2.setSelected(false);
            mViewBinding.tvSwitch3.setSelected(false);
            mViewBinding.tvSwitch4.setSelected(true);

            mViewBinding.sbPercent.setProgress(70);
            mViewBinding.sbPercent.setEnabled(false);
        } else if (id == R.id.btn_start) {

            // Returns early when CountDownUtil.isDoubleClick reports true, so that tap does not
            // start a second save.
            if (CountDownUtil.isDoubleClick()) return;
            save();
        }
    }

    /**
     * Compresses every path in mPaths on an IO thread and keeps the loading indicator up until the
     * task succeeds or fails.
     */
    private void save() {

        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {

                for (int i = 0; i < mPaths.size(); i++) {

                    // Index [0] is the source width and [1] its height. These are used as the
                    // compressor's maximum bounds, so a 4000x3000 photo gets caps of 4000 and 3000
                    // and is never asked to shrink; only its quality changes.
                    int[] size = BitmapUtil.getImageSize(mPaths.get(i));

                    // Quality is read from the slider once per image. The intermediate file goes
                    // to FileUtil.tempPath, named after the current time in milliseconds.
                    File compressedImageFile = new CompressHelper.Builder(aty)
                            .setMaxWidth(size[0])
                            .setMaxHeight(size[1])
                            .setQuality(mViewBinding.sbPercent.getProgress())
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(FileUtil.tempPath)
                            .setFileName(TimeUtils.getNowMills() + "")
                            .build()
                            .compressToFile(FileUtils.getFileByPath(mPaths.get(i)));

                    // The final name is a timestamp to the millisecond with a .jpg suffix,
                    // matching the JPEG format set on the compressor.
                    String resultImagePath = FileUtil.getOutputImageFile(TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmssSSS")) + ".jpg");
                    boolean isSuccess = FileUtils.copy(compressedImageFile, FileUtils.getFileByPath(resultImagePath));
                    if (isSuccess) {

                        // The media scan lets the gallery see the new file. The record's
                        // dimensions are then read back from the written output, and its size is
                        // stored as a readable string with two decimal places.
                        FileUtils.notifySystemToScan(resultImagePath);
                        ImageWorksEntity data = new ImageWorksEntity();
                        data.setImagePath(resultImagePath);
                        data.setImageType("compress");
                        int[] imageSize = BitmapUtil.getImageSize(resultImagePath);
                        data.setWidth(imageSize[0]);
                        data.setHeight(imageSize[1]);
                        data.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(resultImagePath), 2));
                        data.setModifyTime(TimeUtils.getNowMills());
                        ImageWorksDbTool.add(data);
                    } else {

                        // Removes anything a failed copy left at the destination; no record is
                        // added for this image.
                        FileUtils.delete(resultImagePath);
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
