/*
 * Shows a list of saved works, passed in through the intent, as a horizontal pager that snaps one
 * image at a time, starting at the given index. The index field tracks the current page: the
 * scroll listener updates it and the title, and share and delete both act on it. Deleting asks for
 * confirmation, removes the item from the adapter, posts a MessageEvent with code 112 carrying the
 * removed position, corrects the title and index, and closes the screen once the list is empty.
 */
package com.belrerix.photoeditor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.WorkPreviewAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityWorkPreviewBinding;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.ShareUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkPreviewActivity extends BaseActivity<ActivityWorkPreviewBinding> {

    private WorkPreviewAdapter mAdapter;
    private List<ImageWorksEntity> list;
    /**
     * Position of the page currently shown; share and delete read it, so it must stay within the
     * adapter's data.
     */
    private int index;
    private PagerSnapHelper snapHelper;

    @Override
    protected ActivityWorkPreviewBinding getViewBinding() {
        return ActivityWorkPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int loadView() {
        return R.layout.activity_work_preview;
    }

    @Override
    public void initView(View view) {

        // Defaults to the first item when no index extra is given.
        index = getIntent().getIntExtra("index", 0);
        list = getIntent().getParcelableArrayListExtra("data");

        initRecyclerView();
    }

    private void initRecyclerView() {

        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mViewBinding.rvPhotos.setLayoutManager(lm);

        mAdapter = new WorkPreviewAdapter(list);
        mViewBinding.rvPhotos.setAdapter(mAdapter);
        // Scrolling happens before the snap helper is attached, so the opening page is placed
        // directly rather than snapped to.
        mViewBinding.rvPhotos.scrollToPosition(index);

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mViewBinding.rvPhotos);
        mViewBinding.rvPhotos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Called on every scroll state change; when no view is snapped yet the title is
                // left as is, and an unchanged position is ignored too.
                View view = snapHelper.findSnapView(lm);
                if (view == null) {
                    return;
                }
                int position = lm.getPosition(view);

                if (index == position) {
                    return;
                }
                index = position;
                TextView tvTitle = mViewBinding.tvTitle;
                tvTitle.setText(getString(R.string.preview_current_number_easy_photos,
                        index + 1, mAdapter.getData().size()));
            }
        });

        mViewBinding.tvTitle.setText(getString(R.string.preview_current_number_easy_photos, index + 1, mAdapter.getData().size()));
    }

    @Override
    public void initListener(View view) {

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivShare.setOnClickListener(this);
        mViewBinding.ivDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_share:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Shares the file of the page tracked by index, which the scroll listener keeps in
                // step with what is shown.
                ShareUtils.shareImage(aty, mAdapter.getData().get(index).getImagePath());
                break;
            case R.id.iv_delete:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }

                showConfirmDialog("提示", "您确定删除吗？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // The event is posted with index as it was before any adjustment below, so
                        // receivers get the position that was removed.
                        mAdapter.removeAt(index);

                        MessageEvent event = new MessageEvent(112);
                        event.setObj(index);
                        EventBus.getDefault().post(event);

                        // After removal, index equals size only when the last item was removed;
                        // for example with 3 items, deleting position 2 leaves size 2, the title
                        // reads 2/2 and index becomes 1. Deleting position 0 instead takes the
                        // else branch and shows 1/2.
                        if (index == mAdapter.getData().size()) {
                            mViewBinding.tvTitle.setText(index + "/" + mAdapter.getData().size());
                            // the last item was removed, the previous one is now current
                            if (index > 0) {
                                index--;
                            }
                        } else {
                            mViewBinding.tvTitle.setText(index + 1 + "/" + mAdapter.getData().size());
                        }

                        // Removing the only item leaves nothing to preview, so the screen closes.
                        if (mAdapter.getData().isEmpty()) {
                            WorkPreviewActivity.this.finish();
                        }
                    }
                });
                break;
        }
    }
}
