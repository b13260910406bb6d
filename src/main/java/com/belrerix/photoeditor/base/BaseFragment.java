/*
 * Base for ViewBinding fragments: onCreateView builds the binding, lets the superclass run, and
 * returns the binding's root as the fragment's view. The loading, status, progress bar and confirm
 * dialogs mirror BaseActivity's but are protected, and launchActivity starts an activity from an
 * intent.
 */
package com.belrerix.photoeditor.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Preconditions;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.belrerix.lib_jar.view.aty.BaseSanFrg;
import com.belrerix.photoeditor.R;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MStatusDialog;

/**
 * Fragment counterpart of BaseActivity; dialogs are built on aty rather than on a Context field.
 */
public abstract class BaseFragment<T extends ViewBinding> extends BaseSanFrg implements View.OnClickListener {
    protected String TAG = this.getClass().getSimpleName();
    private MProgressBarDialog mProgressBarDialog;

    protected T mViewBinding;

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getViewBinding runs before super so the binding exists while super.onCreateView
        // executes; the view the superclass returns is ignored in favour of the binding's root.
        mViewBinding = getViewBinding(inflater, container);
        super.onCreateView(inflater, container, savedInstanceState);
        return mViewBinding.getRoot();
    }

    /**
     * Called on each onCreateView, so a recreated view gets a fresh binding in mViewBinding.
     */
    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected void showLoading() {
        showLoading("加载中...");
    }

    protected void showLoading(String message) {
        MProgressDialog.showProgress(aty, message);
    }

    protected void dismissLoading() {
        MProgressDialog.dismissProgress();
    }

    protected void showSuccessDialog() {
        showSuccessDialog("保存成功");
    }

    protected void showSuccessDialog(String content) {
        new MStatusDialog(aty).show(
                content,
                aty.getResources().getDrawable(R.drawable.icon_notify_done));
    }

    protected void showFailDialog() {
        showFailDialog("保存失败");
    }

    protected void showFailDialog(String content) {
        new MStatusDialog(aty).show(
                content,
                aty.getResources().getDrawable(R.drawable.icon_notify_error));
    }

    protected void showProgressBarDialog() {
        // Builds without showing; showProgress shows and updates it, and does nothing before this
        // runs.
        mProgressBarDialog = new MProgressBarDialog.Builder(aty)
                .setStyle(1)
                .build();
    }

    protected void showProgress(int progress, String message) {
        if (mProgressBarDialog != null) {
            mProgressBarDialog.showProgress(progress, message);
        }
    }

    protected void dismissProgressBarDialog() {
        // Needs showProgressBarDialog first, since the field is used without a null check.
        mProgressBarDialog.dismiss();
    }

    protected void showConfirmDialog(
            String title,
            String content,
            MaterialDialog.SingleButtonCallback onPositive
    ) {
        // Back presses and outside taps don't close it; the cancel button has no callback, and
        // only onPositive runs on confirm.
        new MaterialDialog.Builder(aty)
                .title(title)
                .content(content)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(onPositive)
                .show();
    }

    protected void launchActivity(Intent intent) {
        // A null intent throws NullPointerException here, before any start is attempted.
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }
}
