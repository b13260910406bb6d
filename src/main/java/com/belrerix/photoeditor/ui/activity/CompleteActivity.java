/*
 * Final screen after an edit is saved. It reads the saved ImageWorksEntity from the image_info
 * extra and offers navigation to the main screen, to the works list, or sharing of the saved image
 * path through ShareUtils. Every button except back ignores taps that CountDownUtil reports as
 * double clicks.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityCompleteBinding;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.ShareUtils;

public class CompleteActivity extends BaseActivity<ActivityCompleteBinding> {
    private ImageWorksEntity imageWorksEntity;

    @Override
    protected ActivityCompleteBinding getViewBinding() {
        return ActivityCompleteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        // getParcelableExtra returns null when the extra is absent, and the share buttons read the
        // path from this entity. The screen therefore has to be started with image_info, as both
        // editor screens do.
        imageWorksEntity = getIntent().getParcelableExtra("image_info");
    }

    @Override
    public void initListener(View view) {
        // All eight views route their clicks to onClick, which branches on the view id.
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvComplete.setOnClickListener(this);
        mViewBinding.tvWorks.setOnClickListener(this);
        mViewBinding.tvWx.setOnClickListener(this);
        mViewBinding.tvMoments.setOnClickListener(this);
        mViewBinding.tvQq.setOnClickListener(this);
        mViewBinding.tvQqzone.setOnClickListener(this);
        mViewBinding.tvWeibo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back and complete both open MainActivity without finishing this activity in this
                // method.
                Intent intent = new Intent(aty, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_complete:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                Intent intent1 = new Intent(aty, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_works:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Finishes any open SpliceSortActivity before opening the works list, then
                // finishes this screen.
                ActivityUtils.finishActivity(SpliceSortActivity.class);
                startActivity(new Intent(aty, MyWorksActivity.class));
                finish();
                break;
            case R.id.tv_wx:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Each share button passes only the saved file's path to its ShareUtils method.
                ShareUtils.shareImageToWechat(aty, imageWorksEntity.getImagePath());
                break;
            case R.id.tv_moments:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                ShareUtils.shareImageToWechatMoment(aty, imageWorksEntity.getImagePath());
                break;
            case R.id.tv_qq:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                ShareUtils.shareImageToQQ(aty, imageWorksEntity.getImagePath());
                break;
            case R.id.tv_qqzone:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                ShareUtils.shareImageToQQZone(aty, imageWorksEntity.getImagePath());
                break;
            case R.id.tv_weibo:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                ShareUtils.shareImageToWeibo(aty, imageWorksEntity.getImagePath());
                break;
        }
    }

    @Override
    protected int loadView() {
        return R.layout.activity_complete;
    }
}
