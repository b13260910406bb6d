/*
 * Lets the user arrange the photos to be stitched. The list received under "image_paths" is shown
 * in a drag-sortable list, a footer opens the album picker to append more photos, and each item's
 * delete icon removes it. The splice button sends the adapter's current data to
 * SplicePreviewActivity under the same key. Whatever order the user leaves here becomes the
 * top-to-bottom order of the stitched result.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.SpliceSortAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivitySpliceSortBinding;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.GlideEngine;

import java.util.ArrayList;

public class SpliceSortActivity extends BaseActivity<ActivitySpliceSortBinding> {
    private ArrayList<Photo> photos;
    private SpliceSortAdapter mAdapter;

    @Override
    protected int loadView() {
        return R.layout.activity_splice_sort;
    }

    @Override
    protected ActivitySpliceSortBinding getViewBinding() {
        return ActivitySpliceSortBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View decorView) {
        photos = getIntent().getParcelableArrayListExtra("image_paths");

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(aty));
        mAdapter = new SpliceSortAdapter(photos);
        mViewBinding.recyclerView.setAdapter(mAdapter);

        // The footer is added to the adapter as a separate view, not a data item, so it is not
        // part of getData() and is never sent to the preview.
        View view = LayoutInflater.from(aty).inflate(R.layout.view_add_footer, null);
        mAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //快速重复点击拦截
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                showphotoSelector();
            }
        });
    }

    /**
     * 选择图片
     */
    private void showphotoSelector() {
        // Opens the picker with the puzzle and clean menus hidden and at most 9 photos per pick.
        // The chosen photos are appended after the existing ones through addData, so repeated
        // picks can grow the list past 9.
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(9)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        mAdapter.addData(photos);
                    }
                });
    }

    @Override
    public void initListener(View decorView) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnSplice.setOnClickListener(this);

        // With swipe disabled, items can only be reordered by dragging, not dismissed. The drag
        // module moves items within the adapter's data, which is the list btnSplice later sends.
        mAdapter.getDraggableModule().setSwipeEnabled(false);
        mAdapter.getDraggableModule().setDragEnabled(true);
        //拖拽监听
        mAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        });

        // Only views registered through addChildClickViewIds reach onItemChildClick. removeAt
        // drops that photo from the data and updates the list.
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_delete) {
                    mAdapter.removeAt(position);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_splice) {
            //快速重复点击拦截
            if (CountDownUtil.isDoubleClick()) {
                return;
            }
            // The list passed on is the adapter's data after any drags, deletions and additions,
            // not the original photos field.
            Intent intent = new Intent(aty, SplicePreviewActivity.class);
            intent.putParcelableArrayListExtra("image_paths", (ArrayList<? extends Parcelable>) mAdapter.getData());
            startActivity(intent);
        } else if (viewId == R.id.iv_back) {
            finishActivity();
        }
    }
}
