/*
 * Shows the photos passed in under the "image_paths" extra and, on save, stitches them top to
 * bottom into one long image on an IO thread. The first photo fixes the output width at 1080
 * pixels. Each later photo is scaled to that width with its aspect ratio kept, then drawn below
 * the previous result. The finished bitmap is saved to the album as JPEG, recorded in the works
 * database, and passed to CompleteActivity, which replaces this screen.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.SplicePreviewAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivitySplicePreviewBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;

import java.io.File;
import java.util.ArrayList;

public class SplicePreviewActivity extends BaseActivity<ActivitySplicePreviewBinding> {
    private ArrayList<Photo> photos;
    private SplicePreviewAdapter mAdapter;

    @Override
    protected int loadView() {
        return R.layout.activity_splice_preview;
    }

    @Override
    protected ActivitySplicePreviewBinding getViewBinding() {
        return ActivitySplicePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View decorView) {
        // The order of this list is the vertical order of the stitched image, as arranged by the
        // sending screen.
        photos = getIntent().getParcelableArrayListExtra("image_paths");

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(aty));
        mAdapter = new SplicePreviewAdapter(photos);
        mViewBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener(View decorView) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_save) {
            //快速重复点击拦截
            if (CountDownUtil.isDoubleClick()) {
                return;
            }
            save();

        } else if (viewId == R.id.iv_back) {
            finishActivity();
        }
    }

    /**
     * Shows the loading indicator, then runs the stitching in ThreadUtils' IO pool. Both onSuccess
     * and onFail dismiss the indicator, but only onSuccess navigates away.
     */
    private void save() {
        showLoading();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ImageWorksEntity>() {
            @Override
            public ImageWorksEntity doInBackground() throws Throwable {
                Bitmap bitmap = ImageUtils.getBitmap(photos.get(0).filePath);

                // Example: a 720×1280 first photo gives newHeight = 1080 * 1280 / 720 = 1920, so
                // it becomes 1080×1920; integer division drops any fraction. A photo that is
                // already 1080 wide is used as loaded.
                if (bitmap.getWidth() != 1080) {
                    //为了防止图片变形 统一缩放图片到1080宽，按照比例缩放高度
                    int newHeight = 1080 * bitmap.getHeight() / bitmap.getWidth();
                    bitmap = resizeBitmap(bitmap, 1080, newHeight, true);
                }

                // Each pass returns a new, taller bitmap, and newBitmap hands the previous one to
                // recycledBitmap. So bitmap always points at the latest result, and the older
                // objects are never read again.
                for (int i = 1; i < photos.size(); i++) {
                    Bitmap bitmapAfter = ImageUtils.getBitmap(photos.get(i).filePath);
                    bitmap = newBitmap(bitmap, bitmapAfter);
                }
                //保存图片到相册
                File file = BitmapUtil.save2Album(bitmap, Bitmap.CompressFormat.JPEG, false);
                //add sql
                ImageWorksEntity imageWorks = new ImageWorksEntity();
                imageWorks.setImagePath(file.getAbsolutePath());
                imageWorks.setImageType("changtu");
                // Width and height must be read here, before bitmap is passed to recycledBitmap
                // below; moving that call earlier would read from a bitmap already handed off.
                imageWorks.setWidth(bitmap.getWidth());
                imageWorks.setHeight(bitmap.getHeight());

                // The saved file's length in bytes is turned by ConvertUtils into a readable size
                // string with two decimal places.
                String imageSize = ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(file.getAbsolutePath()), 2);
                imageWorks.setImageSize(imageSize);
                imageWorks.setModifyTime(TimeUtils.getNowMills());

                // The record is stored before being returned, so CompleteActivity receives an
                // entity that is already in the database.
                ImageWorksDbTool.add(imageWorks);

                recycledBitmap(bitmap);

                return imageWorks;
            }

            @Override
            public void onSuccess(ImageWorksEntity result) {
                dismissLoading();

                // The saved entity travels to CompleteActivity under "image_info", and finish()
                // removes this preview from the back stack.
                Intent intent = new Intent(aty, CompleteActivity.class);
                intent.putExtra("image_info", result);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);

                dismissLoading();
            }
        });

    }

    /**
     * Returns a new ARGB_8888 bitmap as wide as the running image and tall enough for both, with
     * bitmap at the top and bitmapAfter directly below it. Example: a running 1080×1920 image plus
     * a 540×960 photo gives newHeight = 1080 * 960 / 540 = 1920 and a 1080×3840 canvas. At 4 bytes
     * per pixel that is about 16.6 MB, so memory grows with every photo appended.
     */
    private Bitmap newBitmap(Bitmap bitmap, Bitmap bitmapAfter) {
        int width = bitmap.getWidth();
        Bitmap mBitmap;

        if (bitmapAfter.getWidth() != width) {
            //为了防止图片变形 统一缩放图片到上图宽度，按照比例缩放高度
            int newHeight = width * bitmapAfter.getHeight() / bitmapAfter.getWidth();
            int wh = bitmap.getHeight() + newHeight;
            mBitmap = Bitmap.createBitmap(width, wh, Bitmap.Config.ARGB_8888);
            //画布
            Canvas canvas = new Canvas(mBitmap);
            Bitmap resizedAfter = resizeBitmap(bitmapAfter, width, newHeight, true);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawBitmap(resizedAfter, 0, bitmap.getHeight(), null);
        } else {
            int wh = bitmap.getHeight() + bitmapAfter.getHeight();
            mBitmap = Bitmap.createBitmap(width, wh, Bitmap.Config.ARGB_8888);
            //画布
            Canvas canvas = new Canvas(mBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawBitmap(bitmapAfter, 0, bitmap.getHeight(), null);
        }

        // Both inputs go to recycledBitmap once they are drawn, so callers must use only the
        // returned bitmap afterwards.
        recycledBitmap(bitmap);
        recycledBitmap(bitmapAfter);

        return mBitmap;
    }

    /**
     * Scales temBitmap by separate x and y factors so the result is about w×h, with
     * Bitmap.createBitmap doing filtered resampling. The source is then handed to recycledBitmap,
     * so the caller should keep only the return value.
     */
    private Bitmap resizeBitmap(Bitmap temBitmap, int w, int h, boolean unused) {
        float sx = (float) w / temBitmap.getWidth();
        float sy = (float) h / temBitmap.getHeight();

        Matrix matrix = new Matrix(); // 创建操作图片用的matrix对象
        matrix.postScale(sx, sy);   //执行图片的缩放

       Bitmap bitmap = Bitmap.createBitmap(temBitmap, 0, 0, temBitmap.getWidth(), temBitmap.getHeight(), matrix, true);

        recycledBitmap(temBitmap);

        return bitmap;
    }
}
