/*
 * Lets the user mark rectangular regions on a photo and sends the photo and regions to a remote
 * inpainting endpoint to get a repaired image. The flow runs in order: initView reads the source
 * path and starts compress(); a successful compression stores mRetPath and calls
 * calculationBitmap(), which shows the image in the label view and may show a one-time guide.
 * Confirming calls repair(), which uploads the compressed file with every rectangle in the first
 * label group, saves the returned image, records it in the works database and opens
 * CompleteActivity. Temp files are cleared in onDestroy.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.base.Constants;
import com.belrerix.photoeditor.databinding.ActivityWatermarkRemoveBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.helper.Compresser;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.FileUtil;
import com.belrerix.photoeditor.utils.LogUtil;
import com.belrerix.photoeditor.utils.ThreadUtil;
import com.belrerix.photoeditor.utils.ToastUtil;
import com.belrerix.photoeditor.utils.aip.AuthService;
import com.belrerix.photoeditor.utils.aip.Base64Util;
import com.belrerix.photoeditor.utils.aip.HttpUtil;
import com.lyc.imagelabel.ImageLabelView;
import com.lyc.imagelabel.Label;
import com.lyc.imagelabel.RectLabel;
import com.qw.curtain.lib.Curtain;
import com.qw.curtain.lib.IGuide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WatermarkRemoveActivity extends BaseActivity<ActivityWatermarkRemoveBinding> {

    /**
     * mPath is the source path from the intent; mRetPath is the compressed copy, set only when
     * compress() succeeds and then read by both calculationBitmap() and repair().
     */
    private String mPath, mRetPath;

    @Override
    protected ActivityWatermarkRemoveBinding getViewBinding() {
        return ActivityWatermarkRemoveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int loadView() {
        return R.layout.activity_watermark_remove;
    }

    @Override
    public void initView(View view) {

        mPath = getIntent().getStringExtra("image_path");
        // Compression starts at once, so no image is shown and nothing can be marked until the
        // compressed copy has loaded.
        compress();
    }

    @Override
    public void initListener(View view) {

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvMatrix.setOnClickListener(this);
        mViewBinding.btnConfirm.setOnClickListener(this);
        // Every drawn shape is a RectLabel; repair() depends on this because it casts each label's
        // data to a float array of left, top, right and bottom.
        mViewBinding.labelView.setLabelCreator(new ImageLabelView.LabelCreator() {
            @Override
            public Label<?> createLabel() {
                return new RectLabel();
            }
        });

        mViewBinding.labelView.setLabelDrawListener(new ImageLabelView.LabelDrawListener() {
            @Override
            public void onLabelDrawStart(PointF second, Label<?> label) {

            }

            @Override
            public void onLabelDraw(PointF second, Label<?> label) {

            }

            // Hides the hint bubble when a drawing gesture ends, whether or not the label was
            // valid; tapping tv_matrix shows it again.
            @Override
            public void onLabelDrawEnd(boolean valid, Label<?> label) {
                mViewBinding.bubbleLayout.setVisibility(View.GONE);
            }
        });
        mViewBinding.labelView.setLabelSelectListener(new ImageLabelView.LabelSelectListener() {

            @Override
            public void onLabelSelectStart(Label<?> label) {
                // Selecting an existing label switches the view to mode 2; tv_matrix and the
                // initial image load switch it back to mode 1.
                mViewBinding.labelView.setMode(2);
            }

            @Override
            public void onLabelSelectEnd(Label<?> label) {

            }
        });

        mViewBinding.labelView.setLabelUpdateListener(new ImageLabelView.LabelUpdateListener() {
            @Override
            public void onLabelUpdateStart(Label<?> label) {
                LogUtil.LogShow("onLabelUpdateStart = " + label.toString());
            }

            @Override
            public void onLabelUpdateEnd(Label<?> label) {
                LogUtil.LogShow("onLabelUpdateEnd = " + label.toString());
            }
        });
    }

    /**
     * Runs on an IO thread behind the loading dialog. On a non-null file the dialog stays open and
     * calculationBitmap() takes over dismissing it; a null file or a thrown error dismisses it
     * here and shows the failure toast.
     */
    private void compress() {

        showMateriaLoading();

        ThreadUtil.executeByIo(new ThreadUtil.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                // Limits the copy to 3600 by 3600 pixels and a size cap of 3276 in the
                // compressor's own units, written as JPEG into the temp directory.
                return new Compresser.Builder()
                        .setMaxWidth(3600)
                        .setMaxHeight(3600)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setMaxSize(3276)
                        .setSaveDir(FileUtil.tempPath)
                        .build()
                        .compressToFile(FileUtils.getFileByPath(mPath));
            }

            @Override
            public void onSuccess(File result) {

                if (result != null) {
                    LogUtil.LogShow("压缩完成：" + result.getAbsolutePath());
                    mRetPath = result.getAbsolutePath();
                    calculationBitmap();
                } else {
                    dismissMateriaLoading();
                    ToastUtil.showShortToast("操作失败");
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);

                dismissMateriaLoading();
                ToastUtil.showShortToast("操作失败");
            }
        });
    }

    /**
     * Decodes the compressed file with Glide, then sizes the label view to the bitmap's aspect
     * ratio before handing it the bitmap.
     */
    private void calculationBitmap() {

        Glide.with(aty)
                .asBitmap()
                .load(mRetPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();

                        LogUtil.LogShow("w = " + w + " ,h = " + h);
                        ViewGroup.LayoutParams params = mViewBinding.labelView.getLayoutParams();
                        // Tall images get a fixed height of 480dp and a width scaled by the same
                        // factor; for example a 1000x2000 bitmap has ratio 2.0, above 1.5, so
                        // width becomes 1000 * (480dp / 2000), half the height.
                        if (h * 1.0f / (w * 1.0f) > 1.5) {
                            int mw = SizeUtils.dp2px(480);

                            params.width = (int) (w * (mw * 1.0f / h));
                            params.height = mw;
                        } else {
                            // Images with a height-to-width ratio of 1.5 or less get both layout
                            // dimensions set to 0.
                            params.width = 0;
                            params.height = 0;
                        }

                        LogUtil.LogShow("width: " + params.width + ", height: " + params.height);
                        mViewBinding.labelView.setLayoutParams(params);
                        // Puts the view in mode 1 so the user can start drawing as soon as the
                        // bitmap is set and the hint bubble appears.
                        mViewBinding.labelView.setMode(1);
                        mViewBinding.labelView.setBitmap(bitmap);
                        mViewBinding.bubbleLayout.setVisibility(View.VISIBLE);

                        dismissMateriaLoading();

                        // The guide is shown only after the loading dialog is gone.
                        showGuideLayout();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        dismissMateriaLoading();
                        ToastUtil.showShortToast("操作失败");
                    }
                });
    }

    private void showGuideLayout() {

        // The guide keeps appearing on each load until the tv_i_know view in it is tapped, since
        // only that tap stores the flag; back press does not cancel it.
        boolean isShow = SPUtils.getInstance().getBoolean("watermark_tips", false);
        if (isShow) {
            return;
        }

        new Curtain(this)
                .with(mViewBinding.tvMatrix)
                .setTopView(R.layout.view_guide)
                .setCancelBackPressed(false)
                .setCallBack(new Curtain.CallBack() {
                    @Override
                    public void onShow(IGuide guide) {
                        guide.findViewByIdInTopView(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guide.dismissGuide();
                                SPUtils.getInstance().put("watermark_tips", true);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(IGuide guide) {

                    }
                }).show();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_matrix:
                // A rapid repeat tap is ignored here and on the confirm button.
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                mViewBinding.labelView.setMode(1);
                mViewBinding.bubbleLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                // Only the first label group is checked, and repair() uploads only that group, so
                // an empty first group blocks repair.
                List<List<Label<?>>> list = mViewBinding.labelView.labels();

                if (list.get(0).isEmpty()) {
                    ToastUtil.showShortToast("请先标注需要修复的区域");
                    return;
                }
                repair();
                break;
        }
    }

    /**
     * Encodes the compressed file, not the original, so the uploaded pixels are those shown in the
     * label view. A null result, from an empty token, a response without an image field or a
     * failed save, ends in the failure toast; a thrown error, such as an unparsable response, goes
     * to onFail.
     */
    private void repair() {

        showMateriaLoading();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ImageWorksEntity>() {
            @Override
            public ImageWorksEntity doInBackground() throws Throwable {
                String imgStr = Base64Util.encode(FileIOUtils.readFile2BytesByStream(mRetPath));
                //请求体
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("image", imgStr);

                List<Map<String, Object>> rect = new ArrayList<>();
                List<List<Label<?>>> list = mViewBinding.labelView.labels();

                // Converts each label's corner pair to the request's rectangle form; for example
                // data [10, 20, 110, 70] gives left 10, top 20, width 100, height 50, with
                // fractions truncated by the int casts.
                for (Label<?> obj : list.get(0)) {

                    float[] f = (float[]) obj.getData(new PointF(), new PointF());
                    Map<String, Object> r = new HashMap<String, Object>();
                    r.put("width", (int) (f[2] - f[0]));
                    r.put("top", (int) f[1]);
                    r.put("height", (int) (f[3] - f[1]));
                    r.put("left", (int) f[0]);
                    rect.add(r);
                }

                map.put("rectangle", rect);

                String param = GsonUtils.toJson(map);
                // The token is fetched on this background thread; an empty token skips the request
                // and returns null.
                String accessToken = AuthService.getAuth();

                if (!TextUtils.isEmpty(accessToken)) {

                    //请求结果
                    String result = HttpUtil.post(Constants.BaiduApi.HOST + "/rest/2.0/image-process/v1/inpainting", accessToken, "application/json", param);

                    LogUtil.LogShow(result);

                    JSONObject jo = new JSONObject(result);
                    if (!jo.isNull("image")) {
                        Bitmap bitmap = Base64Util.base64ToBitmap(jo.getString("image"));

                        // A millisecond-resolution timestamp names the output file so repeated
                        // saves do not overwrite each other.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");

                        String outputPath = FileUtil.getOutputImageFile(TimeUtils.getNowString(sdf) + ".jpg");

                        // The final true asks the library to recycle the bitmap after writing; on
                        // success the file is scanned into the system media library.
                        if (ImageUtils.save(bitmap, outputPath, Bitmap.CompressFormat.JPEG, true)) {

                            FileUtils.notifySystemToScan(outputPath);
                            ImageWorksEntity e = new ImageWorksEntity();
                            e.setImagePath(outputPath);
                            e.setImageType("remove_watermark");

                            // Width and height are read back from the saved file rather than taken
                            // from the decoded bitmap, which may already be recycled.
                            int[] w_h = BitmapUtil.getImageSize(outputPath);
                            e.setWidth(w_h[0]);
                            e.setHeight(w_h[1]);

                            e.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(outputPath), 2));
                            e.setModifyTime(TimeUtils.getNowMills());

                            ImageWorksDbTool.add(e);

                            return e;

                        } else {
                            // A failed save removes any partly written file, then falls through to
                            // return null.
                            FileUtils.delete(outputPath);
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(ImageWorksEntity result) {

                dismissMateriaLoading();
                if (result != null) {
                    // The saved entity is passed to CompleteActivity and this screen closes, so
                    // going back does not return to the editor.
                    Intent intent = new Intent(aty, CompleteActivity.class);
                    intent.putExtra("image_info", result);
                    startActivity(intent);
                    finishActivity();
                } else {
                    ToastUtil.showShortToast("操作失败");
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissMateriaLoading();
                ToastUtil.showShortToast("操作失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; compress() wrote its copy under FileUtil.tempPath.
        FileUtil.delTempFile();
    }
}
