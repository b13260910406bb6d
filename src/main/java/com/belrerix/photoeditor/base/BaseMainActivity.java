/*
 * Gives screens the same binding and system-bar setup as BaseActivity: onCreate builds the
 * binding, then initOnCreate colours the bars and sets the binding's root as content. It carries
 * the loading, status, progress bar and confirm dialog helpers as protected methods. It has no
 * MaterialDialog loading or progress dialogs and no bitmap recycling, and it hides the keyboard
 * through a library toggle before finishing.
 */
package com.belrerix.photoeditor.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.belrerix.lib_jar.utils.StatusBarUtil;
import com.belrerix.lib_jar.view.aty.BaseSanAty;
import com.belrerix.photoeditor.R;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MStatusDialog;

public abstract class BaseMainActivity<T extends ViewBinding> extends BaseSanAty implements View.OnClickListener {

    protected String TAG = this.getClass().getSimpleName();
    /**
     * The activity itself, set when the instance is built, so the dialog helpers can use it from
     * onCreate on.
     */
    protected Context mContext = this;
    private MProgressBarDialog mProgressBarDialog;
    protected T mViewBinding;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so it exists if the superclass calls initOnCreate there,
        // which uses it without a null check.
        mViewBinding = getViewBinding();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initOnCreate(View view) {
        // Returning false from isStatusBarVisible gives a transparent status bar rather than a
        // white one; the navigation bar stays white, and both bars get dark icons through light
        // mode.
        if (isStatusBarVisible()) {
            StatusBarUtil.setColor(aty, ColorUtils.getColor(R.color.white));
        } else {
            BarUtils.transparentStatusBar(aty);
        }
        BarUtils.setNavBarColor(aty, ColorUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(aty, true);
        BarUtils.setNavBarLightMode(aty, true);
        setContentView(mViewBinding.getRoot());
    }

    protected boolean isStatusBarVisible(){
        return true;
    }

    /**
     * Called once in onCreate; the root of the returned binding becomes the content view.
     */
    protected abstract T getViewBinding();

    protected void showLoading() {
        showLoading("加载中...");
    }

    protected void showLoading(String message) {
        // Show and dismiss are static library calls, so dismissLoading needs no reference to this
        // dialog.
        MProgressDialog.showProgress(mContext, message);
    }

    protected void dismissLoading() {
        MProgressDialog.dismissProgress();
    }

    protected void showSuccessDialog() {
        showSuccessDialog("保存成功");
    }

    protected void showSuccessDialog(String content) {
        new MStatusDialog(mContext).show(
                content,
                mContext.getResources().getDrawable(R.drawable.icon_notify_done));
    }

    protected void showFailDialog() {
        showFailDialog("保存失败");
    }

    protected void showFailDialog(String content) {
        new MStatusDialog(mContext).show(
                content,
                mContext.getResources().getDrawable(R.drawable.icon_notify_error));
    }

    protected void showProgressBarDialog() {
        // Only built here; showProgress shows and updates it, and does nothing until this has run.
        mProgressBarDialog = new MProgressBarDialog.Builder(mContext)
                .setStyle(1)
                .build();
    }

    protected void showProgress(int progress, String message) {
        if (mProgressBarDialog != null) {
            mProgressBarDialog.showProgress(progress, message);
        }
    }

    protected void dismissProgressBarDialog() {
        // Requires showProgressBarDialog first, because the field is not null-checked.
        mProgressBarDialog.dismiss();
    }

    protected void showConfirmDialog(
            String title,
            String content,
            MaterialDialog.SingleButtonCallback onPositive
    ) {
        // Closable only through its buttons; the cancel button has no callback.
        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(onPositive)
                .show();
    }

    protected void finishActivity() {
        // The keyboard is hidden before the activity finishes.
        hideSoftInput();
        finish();
    }

    protected void hideSoftInput() {
        // Like BaseActivity, this toggles only when the keyboard is visible; a call within 500 ms of
        // the previous one is ignored.
        KeyboardUtils.hideSoftInputByToggle(this);
    }
}
