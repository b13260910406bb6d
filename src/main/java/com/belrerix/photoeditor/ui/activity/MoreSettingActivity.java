/*
 * Settings detail screen. It shows the version name with a leading "v" and handles taps on a set
 * of rows. Back closes the screen. Cache cleaning asks for confirmation in a dialog and shows a
 * toast only when CleanUtils.cleanExternalCache() reports success. The update row shows a fixed
 * toast after a 500 ms delay.
 */
package com.belrerix.photoeditor.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityMoreSettingBinding;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.ToastUtil;

public class MoreSettingActivity extends BaseActivity<ActivityMoreSettingBinding> {
    @Override
    protected int loadView() {
        return R.layout.activity_more_setting;
    }

    @Override
    public void initView(View view) {
        // The displayed text is "v" followed by the version name that AppUtils reports.
        mViewBinding.tvVersion.setText("v" + AppUtils.getAppVersionName());
    }

    /**
     * Nine views share this activity as their listener. Back is the only case with no repeat-tap
     * check, so every tap on it closes the screen.
     */
    @Override
    public void initListener(View view) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvCopy.setOnClickListener(this);
        mViewBinding.llCleanCache.setOnClickListener(this);
        mViewBinding.llVersion.setOnClickListener(this);
        mViewBinding.llCheckUpdates.setOnClickListener(this);
        mViewBinding.llHsitoryAccount.setOnClickListener(this);
        mViewBinding.llAccountCancellation.setOnClickListener(this);
        mViewBinding.tvLogout.setOnClickListener(this);
        mViewBinding.llPersonalAds.setOnClickListener(this);
    }

    @Override
    protected ActivityMoreSettingBinding getViewBinding() {
        return ActivityMoreSettingBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;

            case R.id.ll_hsitory_account:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;

            case R.id.ll_account_cancellation:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;

            case R.id.tv_logout:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;

            case R.id.tv_copy:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;

            case R.id.ll_clean_cache:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // The cache is cleaned only from the positive button. Choosing the negative button
                // or dismissing the dialog leaves the cache as it is.
                new MaterialDialog.Builder(aty)
                        .title("提示")
                        .content("您是否确定清理缓存？")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // cleanExternalCache returns false when cleaning fails, and then
                                // no toast appears.
                                if (CleanUtils.cleanExternalCache()){
                                    ToastUtil.showShortToast("清理完成！");
                                }
                            }
                        })
                        .show();
                break;

            case R.id.ll_personal_ads:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;

            case R.id.ll_check_updates:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // A Handler made with no arguments binds to the current thread's looper. onClick
                // runs on the main thread, so the toast is posted there after 500 ms.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("暂无更新");
                    }
                }, 500);
                break;
        }
    }
}
