/*
 * Resizes the image whose path arrives in the "image_path" extra, either to typed pixel dimensions
 * or by a seek-bar percentage, and records the result as a "resize" work. The selected state of
 * the two switch tabs is the only mode flag. onClick toggles it along with the visible panel, and
 * save() reads it both to validate input and, on an IO thread, to pick the scaling call. While
 * swPx is checked, two text watchers keep width and height locked to the original aspect ratio,
 * each detaching the other while it writes. A successful save writes a timestamped JPEG, registers
 * it with the media scanner and the database, then hands the entity to CompleteActivity.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityResetSizeBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.FileUtil;
import com.belrerix.photoeditor.utils.ToastUtil;

import java.text.SimpleDateFormat;

public class ResetSizeActivity extends BaseActivity<ActivityResetSizeBinding> {
    private String mPath;
    /**
     * Original pixel dimensions, read once in initView; both watchers derive the aspect ratio from
     * them.
     */
    private int maxWidth, maxHeight;

    @Override
    protected int loadView() {
        return R.layout.activity_reset_size;
    }

    @Override
    protected ActivityResetSizeBinding getViewBinding() {
        return ActivityResetSizeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View v) {
        mPath = getIntent().getStringExtra("image_path");

        Glide.with(aty).load(mPath).into(mViewBinding.ivImage);

        // Width and height are read from the file at mPath, independent of how Glide displays it.
        int[] size = BitmapUtil.getImageSize(mPath);
        maxWidth = size[0];
        maxHeight = size[1];
        mViewBinding.tvOriginalSize.setText("原图：" + maxWidth + "*" + maxHeight + " px");

        mViewBinding.tvSwitch1.setSelected(true);
        mViewBinding.tvSwitch2.setSelected(false);
        mViewBinding.layoutPx.setVisibility(View.VISIBLE);
        mViewBinding.layoutPercent.setVisibility(View.GONE);
        mViewBinding.swPx.setChecked(true);
        // Fields start at the original size; if the watchers are attached later in initListener,
        // these writes do not trigger the ratio recalculation.
        mViewBinding.etWidth.setText(maxWidth + "");
        mViewBinding.etHeight.setText(maxHeight + "");
        // Progress runs from 0 to 100 and is read in save() as a percentage.
        mViewBinding.sbPercent.setMax(100);
    }

    @Override
    public void initListener(View v) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvSwitch1.setOnClickListener(this);
        mViewBinding.tvSwitch2.setOnClickListener(this);
        mViewBinding.btnStart.setOnClickListener(this);

        mViewBinding.etWidth.addTextChangedListener(widthTextWatcher);
        mViewBinding.etHeight.addTextChangedListener(heightTextWatcher);

        mViewBinding.sbPercent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
        // Setting progress to 100 fires onProgressChanged when the listener is already attached,
        // so the label reads "100%" from the start.
        mViewBinding.sbPercent.setProgress(100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_start:
                // A start tap is skipped when isDoubleClick() returns true, which keeps a quick
                // repeat from launching a second background job.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                save();
                break;
            case R.id.tv_switch_1:
                mViewBinding.tvSwitch1.setSelected(true);
                mViewBinding.tvSwitch2.setSelected(false);
                mViewBinding.layoutPx.setVisibility(View.VISIBLE);
                mViewBinding.layoutPercent.setVisibility(View.GONE);
                break;
            case R.id.tv_switch_2:
                mViewBinding.tvSwitch1.setSelected(false);
                mViewBinding.tvSwitch2.setSelected(true);
                mViewBinding.layoutPx.setVisibility(View.GONE);
                mViewBinding.layoutPercent.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void save() {
        // Validation runs on the main thread before the loading dialog shows; each failure shows a
        // toast and returns without starting work.
        if (mViewBinding.tvSwitch1.isSelected()) {
            //按照 宽*高 px比例压缩
            if (TextUtils.isEmpty(mViewBinding.etWidth.getText().toString())
                    || TextUtils.isEmpty(mViewBinding.etHeight.getText().toString())) {
                ToastUtil.showShortToast("请输入正确的宽和高");
                return;
            }
            int width = Integer.parseInt(mViewBinding.etWidth.getText().toString());
            int height = Integer.parseInt(mViewBinding.etHeight.getText().toString());
            // Empty and zero values are both rejected; any other parsed number goes on to the
            // scaler.
            if (width == 0 || height == 0) {
                ToastUtil.showShortToast("请输入正确的宽和高");
                return;
            }
        }
        if (mViewBinding.tvSwitch2.isSelected()) {
            //按照百分比缩放
            if (mViewBinding.sbPercent.getProgress() == 0) {
                ToastUtil.showShortToast("缩放比例不能为0");
                return;
            }
        }

        showLoading();
        // Decoding, scaling, writing and database insertion all run on an IO thread. onSuccess and
        // onFail come back to the main thread, where the loading dialog is dismissed in both
        // cases.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ImageWorksEntity>() {
            @Override
            public ImageWorksEntity doInBackground() throws Throwable {
                Bitmap bitmap = BitmapUtil.getBitmap(mPath);
                Bitmap newBitmap = null;
                if (mViewBinding.tvSwitch1.isSelected()) {
                    //按照 宽*高 px比例压缩
                    int width = Integer.parseInt(mViewBinding.etWidth.getText().toString());
                    int height = Integer.parseInt(mViewBinding.etHeight.getText().toString());
                    // Pixel mode scales to exactly the typed width and height; with the ratio
                    // lock, typing 800 for a 4000*3000 original gives 800*600.
                    newBitmap = ImageUtils.scale(bitmap, width, height, true);
                } else {
                    //按照百分比缩放
                    float scaleSize = mViewBinding.sbPercent.getProgress() / 100.f;
                    newBitmap = ImageUtils.scale(bitmap, scaleSize, scaleSize, true);
                }

                // The name is a millisecond timestamp, so two saves within the same millisecond
                // would target the same path.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
                String imageName = TimeUtils.getNowString(format) + ".jpg";
                String imgPath = FileUtil.getOutputImageFile(imageName);
                boolean saveSuccess = ImageUtils.save(newBitmap, imgPath, Bitmap.CompressFormat.JPEG, true);
                if (saveSuccess) {
                    FileUtils.notifySystemToScan(imgPath);

                    ImageWorksEntity bean = new ImageWorksEntity();
                    bean.setImagePath(imgPath);
                    bean.setImageType("resize");
                    // Dimensions and size are read back from the written file, so they reflect the
                    // actual JPEG rather than the requested values; the size string uses two
                    // decimal places.
                    int[] size = BitmapUtil.getImageSize(imgPath);
                    bean.setWidth(size[0]);
                    bean.setHeight(size[1]);
                    bean.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(imgPath), 2));
                    bean.setModifyTime(TimeUtils.getNowMills());
                    ImageWorksDbTool.add(bean);
                    return bean;
                } else {
                    // A failed save removes any partial file at the output path and returns null,
                    // which onSuccess reports with a failure toast.
                    FileUtils.delete(imgPath);
                }
                return null;
            }

            @Override
            public void onSuccess(ImageWorksEntity result) {
                dismissLoading();
                if (result != null) {
                    Intent intent = new Intent(aty, CompleteActivity.class);
                    intent.putExtra("image_info", result);
                    startActivity(intent);
                    // The resize screen closes after handing off, so leaving CompleteActivity does
                    // not return here.
                    finishActivity();
                } else {
                    ToastUtil.showShortToast("操作失败");
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Exceptions from decoding, scaling or saving land here. Dismissing the loading
                // dialog keeps the screen usable after the error toast.
                super.onFail(t);
                dismissLoading();
                ToastUtil.showShortToast("操作失败");
            }
        });
    }


    /**
     * Width-to-height watcher: the new height is the typed width divided by the original ratio,
     * truncated by the int cast.
     */
    private TextWatcher widthTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mViewBinding.swPx.isChecked()) {
                // Detaching the height watcher before writing the height stops it from rewriting
                // the width in response, which would bounce between the two fields; it is
                // reattached right after.
                mViewBinding.etHeight.removeTextChangedListener(heightTextWatcher);
                if (!TextUtils.isEmpty(s)) {
                    float ration = maxWidth * 1.0f / maxHeight;
                    // For a 4000*3000 original the ratio is about 1.3333, so typing 800 gives 600.
                    // Typing 1001 gives 750 because the cast drops the fraction of 750.75.
                    // Clearing the width clears the height too.
                    int h = (int) (Integer.parseInt(s.toString()) / ration);
                    mViewBinding.etHeight.setText("" + h);
                } else {
                    mViewBinding.etHeight.setText("");
                }
                mViewBinding.etHeight.addTextChangedListener(heightTextWatcher);
            }
        }
    };

    /**
     * Height-to-width mirror of the watcher above: width is height times the same ratio, so 450
     * gives 600 for a 4000*3000 original.
     */
    private TextWatcher heightTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mViewBinding.swPx.isChecked()) {
                // The same detach and reattach surrounds this write, so editing the height does
                // not loop back through the width watcher.
                mViewBinding.etWidth.removeTextChangedListener(widthTextWatcher);
                if (!TextUtils.isEmpty(s)) {
                    float ration = maxWidth * 1.0f / maxHeight;
                    int w = (int) (Integer.parseInt(s.toString()) * ration);
                    mViewBinding.etWidth.setText("" + w);
                } else {
                    mViewBinding.etWidth.setText("");
                }
                mViewBinding.etWidth.addTextChangedListener(widthTextWatcher);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs when the screen is destroyed, whether the user backed out or a completed save
        // called finishActivity, so temporary files are cleared on either path.
        FileUtil.delTempFile();
    }
}
