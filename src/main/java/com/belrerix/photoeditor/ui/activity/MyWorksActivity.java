/*
 * Lists saved works in a three-column grid. On an IO thread it loads them from ImageWorksDbTool,
 * first dropping database rows whose image path no longer reads as an image. Until the query
 * returns, the adapter shows a loading layout as its empty view. An empty result swaps in the
 * empty layout; otherwise the list becomes the adapter's data. Tapping a tile opens
 * WorkPreviewActivity with the tapped index and the whole list, and a main-thread EventBus message
 * with id 112 removes the work at a given position and deletes its file.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.WorksAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityMyWorksBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWorksActivity extends BaseActivity<ActivityMyWorksBinding> {
    private WorksAdapter mAdapter;

    @Override
    protected int loadView() {
        return R.layout.activity_my_works;
    }

    @Override
    protected ActivityMyWorksBinding getViewBinding() {
        return ActivityMyWorksBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View v) {
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(aty, 3));
        mAdapter = new WorksAdapter();
        mViewBinding.recyclerView.setAdapter(mAdapter);
        // The loading layout is the placeholder while the background query runs; initData replaces
        // it once results arrive.
        mAdapter.setEmptyView(R.layout.view_loading);
    }

    @Override
    public void initData() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ImageWorksEntity>>() {
            @Override
            public List<ImageWorksEntity> doInBackground() throws Throwable {
                // Query, prune, then query again: the second read returns only the rows that
                // survived deletion, so the grid never shows entries whose file is gone.
                List<ImageWorksEntity> allList = ImageWorksDbTool.queryAll();
                for (ImageWorksEntity bean : allList) {
                    if (!ImageUtils.isImage(bean.getImagePath())) {
                        //图片不存在了，删除数据库数据
                        ImageWorksDbTool.delete(bean);
                    }
                }
                return ImageWorksDbTool.queryAll();
            }

            @Override
            public void onSuccess(List<ImageWorksEntity> dataList) {
                if (dataList.isEmpty()) {
                    mAdapter.setEmptyView(R.layout.view_empty);
                } else {
                    mAdapter.setNewInstance(dataList);
                }
            }
        });
    }

    @Override
    public void initListener(View v) {
        mViewBinding.ivBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(aty, WorkPreviewActivity.class);
                intent.putExtra("index", position);
                // The extras hold the tapped position and the adapter's current list, which must
                // be an ArrayList of Parcelable entities for this cast and extra to work.
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mAdapter.getData());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // Expects obj to be an Integer position that is valid in the adapter's current list when
        // the event arrives.
        if (event.getEventId() == 112) {
            int position = (int) event.getObj();
            ImageWorksEntity bean = mAdapter.getData().get(position);
            String imagePath = bean.getImagePath();
            // The file is deleted first, then the media store is refreshed for the same path, and
            // only then is the item removed from the adapter. The database row is not touched
            // here, but initData prunes it on the next load because its path no longer reads as an
            // image.
            FileUtils.delete(imagePath);
            //删除系统相册里对应的图片
            FileUtil.refreshMedia(aty, imagePath);
            mAdapter.removeAt(position);
            // Removing the last item leaves no data, so the empty layout is set instead of the
            // loading one.
            if (mAdapter.getData().isEmpty()) {
                mAdapter.setEmptyView(R.layout.view_empty);
            }
        }
    }
}
