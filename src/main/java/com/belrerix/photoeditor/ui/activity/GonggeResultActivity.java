/*
 * Splits the image at the given path into a grid of tiles, shows them, and on save copies every
 * tile into the output folder as its own photo. initView puts up an adapter with a loading empty
 * view, initData starts the slicer, and its success callback swaps in a new adapter and grid width
 * for the tile paths. Saving works from the current adapter's data on an IO thread and adds a
 * database record for each tile that copies successfully.
 */
package com.belrerix.photoeditor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.GonggeAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityGonggeResultBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.FileUtil;
import com.belrerix.photoeditor.utils.slicer.BitmapSlicer;

import java.text.SimpleDateFormat;
import java.util.List;

public class GonggeResultActivity extends BaseActivity<ActivityGonggeResultBinding> {

    private int type;
    private String mPath;
    private GonggeAdapter mAdapter;

    @Override
    protected ActivityGonggeResultBinding getViewBinding() {
        return ActivityGonggeResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View mRootView) {
        mPath = getIntent().getStringExtra("gongge_path");
        // With no "gongge_type" extra the count defaults to 9.
        type = getIntent().getIntExtra("gongge_type", 9);

        // This three-column grid and loading view show only until the slicer reports its tiles.
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(aty, 3));
        mAdapter = new GonggeAdapter();
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_loading);
    }

    @Override
    public void initData() {
        BitmapSlicer bitmapSlicer = null;
        // Any count other than 2, 3, 4, 6 or 9 reaches the default branch and builds a slicer with
        // arguments 1 and 1; putting default first does not change which case matches.
        switch (type) {
            default:
                bitmapSlicer = new BitmapSlicer(1, 1);
                break;
            case 2:
                bitmapSlicer = new BitmapSlicer(2, 1);
                break;
            case 4:
                bitmapSlicer = new BitmapSlicer(2, 2);
                break;
            case 3:
                bitmapSlicer = new BitmapSlicer(3, 1);
                break;
            case 6:
                bitmapSlicer = new BitmapSlicer(3, 2);
                break;
            case 9:
                bitmapSlicer = new BitmapSlicer(3, 3);
                break;
        }
        // The whole source bitmap is decoded from mPath on this call; slice() starts the work, and
        // results come back through the listener.
        bitmapSlicer.setSrcBitmap(ImageUtils.getBitmap(mPath))
                .registerListener(new BitmapSlicer.BitmapSliceListener() {
                    @Override
                    public void onSliceSuccess(List<String> list) {
                        // The list holds tile file paths, which save later copies with
                        // FileUtils.copy.
                        intiRecyclerView(list);
                    }

                    @Override
                    public void onSliceFailed() {

                    }
                }).slice();
    }

    private void intiRecyclerView(List<String> list) {
        // Two or four tiles get a two-column grid, three, six or nine get three columns, and any
        // other size keeps the layout manager already set.
        switch (list.size()) {
            case 2:
            case 4:
                mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(aty, 2));
                break;
            case 3:
            case 6:
            case 9:
                mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(aty, 3));
                break;
            default:
                break;
        }

        // A new adapter built from the list takes the place of the loading one, so its empty view
        // goes away.
        mAdapter = new GonggeAdapter(list);
        mViewBinding.recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void initListener(View mRootView) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finishActivity();
        } else if (id == R.id.btn_save) {
            if (CountDownUtil.isDoubleClick()) {
                return;
            }
            save();
        }
    }

    private void save() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Names join a millisecond timestamp with the tile index, such as a stamp
                    // followed by "_0.jpg", so tiles saved in the same millisecond still get
                    // distinct files.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
                    String savePath = FileUtil.getOutputImageFile(TimeUtils.getNowString(sdf) + "_" + i + ".jpg");
                    // When a copy fails, that tile gets no scan and no record, and the loop moves
                    // on to the next one.
                    if (FileUtils.copy(mAdapter.getData().get(i), savePath)) {
                        // 通知更新系统相册
                        FileUtils.notifySystemToScan(savePath);

                        // 保存到数据库
                        ImageWorksEntity entity = new ImageWorksEntity();
                        entity.setImagePath(savePath);
                        entity.setImageType("gongge");
                        // Dimensions are read back from the saved file, with index 0 as width and
                        // 1 as height.
                        int[] size = BitmapUtil.getImageSize(savePath);
                        entity.setWidth(size[0]);
                        entity.setHeight(size[1]);
                        entity.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(savePath), 2));
                        entity.setModifyTime(TimeUtils.getNowMills());
                        ImageWorksDbTool.add(entity);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                dismissLoading();
                // After all tiles are processed, the loading dialog closes and the screen
                // finishes.
                finishActivity();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // On failure the screen stays open; records already added before the error remain.
                dismissLoading();
            }
        });
    }

    @Override
    protected int loadView() {
        return R.layout.activity_gongge_result;
    }
}
