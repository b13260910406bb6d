/*
 * Base for ViewBinding screens: onCreate builds the binding, then initOnCreate styles the system
 * bars and sets the binding's root as the content view. On top of that it offers dialog helpers.
 * Most of these come as show and dismiss pairs that share one field, or, for showLoading, the
 * dialog library's static state, and a dismiss acts on the latest show. It also hides the keyboard
 * before finishing and recycles bitmaps on request.
 */
package com.belrerix.photoeditor.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

public abstract class BaseActivity<T extends ViewBinding> extends BaseSanAty implements View.OnClickListener {

    /**
     * Set to the runtime subclass's simple name, so each screen logs under its own name.
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * The activity itself, set when the instance is built, so the dialog helpers can use it from
     * onCreate on.
     */
    protected Context mContext = this;
    private MProgressBarDialog mProgressBarDialog;
    protected T mViewBinding;
    private MaterialDialog materialLoading = null;
    /**
     * Public so callers can reach the dialog directly; null before the first
     * showMateriaProgressDialog and after dismissMateriaProgress closes it.
     */
    public MaterialDialog materialProgressDialog = null;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is built before super.onCreate so it already exists if the superclass calls
        // initOnCreate there; initOnCreate reads it without a null check.
        mViewBinding = getViewBinding();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initOnCreate(View view) {
        // Returning false from isStatusBarVisible gives a transparent status bar instead of a
        // white one; the navigation bar is white either way, and light mode on both bars asks for
        // dark icons on the light background.
        if (isStatusBarVisible()) {
            StatusBarUtil.setColor(aty, ColorUtils.getColor(R.color.white));
        } else {
            BarUtils.transparentStatusBar(aty);
        }
        BarUtils.setNavBarColor(aty, ColorUtils.getColor(R.color.white));
        BarUtils.setStatusBarLightMode(aty, true);
        BarUtils.setNavBarLightMode(aty, true);
        // The binding's root becomes the content view, so getViewBinding must return an inflated
        // binding.
        setContentView(mViewBinding.getRoot());
    }

    protected boolean isStatusBarVisible(){
        return true;
    }

    /**
     * Called once per onCreate, before the superclass runs; the result is stored in mViewBinding.
     */
    protected abstract T getViewBinding();

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String message) {
        // MProgressDialog is shown and dismissed through static calls, so dismissLoading needs no
        // reference to pair with this call.
        MProgressDialog.showProgress(mContext, message);
    }

    public void dismissLoading() {
        MProgressDialog.dismissProgress();
    }

    public void showSuccessDialog() {
        showSuccessDialog("保存成功");
    }

    /**
     * Status dialogs have no dismiss helper here; this one shows a done icon, while showFailDialog
     * uses an error icon.
     */
    public void showSuccessDialog(String content) {
        new MStatusDialog(mContext).show(
                content,
                mContext.getResources().getDrawable(R.drawable.icon_notify_done));
    }

    public void showFailDialog() {
        showFailDialog("保存失败");
    }

    public void showFailDialog(String content) {
        new MStatusDialog(mContext).show(
                content,
                mContext.getResources().getDrawable(R.drawable.icon_notify_error));
    }

    public void showProgressBarDialog() {
        // Builds the dialog without showing it; it appears only when showProgress is called, for
        // example showProgress(40, message) after this. Before this runs, showProgress does
        // nothing.
        mProgressBarDialog = new MProgressBarDialog.Builder(mContext)
                .setStyle(1)
                .build();
    }

    public void showProgress(int progress, String message) {
        if (mProgressBarDialog != null) {
            mProgressBarDialog.showProgress(progress, message);
        }
    }

    public void dismissProgressBarDialog() {
        // Requires showProgressBarDialog to have run first, since the field is used without a null
        // check.
        mProgressBarDialog.dismiss();
    }

    public void showConfirmDialog(
            String title,
            String content,
            MaterialDialog.SingleButtonCallback onPositive
    ) {
        // Back presses and outside taps don't close it; only the positive button gets a callback,
        // and the cancel button carries none.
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

    public void showMateriaLoading() {
        showMateriaLoading("请稍后...");
    }
    public void showMateriaLoading(String content) {
        // Each call replaces the field, so dismissMateriaLoading closes only the latest dialog
        // shown this way.
        materialLoading = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .customView(R.layout.dialog_custom_loading, false)
                .show();

        View dialogView = materialLoading.getCustomView();

        FrameLayout flAdContainer = dialogView.findViewById(R.id.banner_container);
        TextView tv_message = dialogView.findViewById(R.id.tv_message);
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);

        //水平型方法
        IndeterminateHorizontalProgressDrawable horizontalProgressDrawable = new IndeterminateHorizontalProgressDrawable(aty);
        // One horizontal drawable serves as both the progress and the indeterminate drawable, so
        // with setIndeterminate(true) the bar animates horizontally.
        progressBar.setProgressDrawable(horizontalProgressDrawable);
        progressBar.setIndeterminateDrawable(horizontalProgressDrawable);

        progressBar.setIndeterminate(true);

        tv_message.setText(content);
    }

    public void dismissMateriaLoading() {
        // The guards make repeated calls harmless; clearing the field means later calls do nothing
        // until a new dialog is shown.
        if (null != materialLoading && materialLoading.isShowing()){
            materialLoading.dismiss();
            materialLoading = null;
        }

    }

    public void showMateriaProgressDialog(String content, MaterialDialog.SingleButtonCallback onNegative) {
        // A determinate bar with a maximum of 100, so setMateriaProgress takes a percentage: 45
        // fills 45 of 100. Back presses and outside taps don't close it; onNegative runs for the
        // cancel button.
        materialProgressDialog = new MaterialDialog.Builder(this)
                .content(content)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .progress(false, 100, false)
                .negativeText("取消")
                .onNegative(onNegative)
                .show();

    }

    public void setMateriaProgressContent(String content) {
        // Does nothing before any dialog is shown or after dismissMateriaProgress has cleared the
        // field.
        if (null != materialProgressDialog){
            materialProgressDialog.setContent(content);
        }
    }

    public void setMateriaProgress(int progress) {
        if (null != materialProgressDialog){
            materialProgressDialog.setProgress(progress);
        }
    }

    public void dismissMateriaProgress() {
        if (null != materialProgressDialog && materialProgressDialog.isShowing()){
            materialProgressDialog.dismiss();
            materialProgressDialog = null;
        }
    }

    protected void finishActivity() {
        hideSoftInput();
        finish();
    }

    public void hideSoftInput() {
        // toggleSoftInput flips the keyboard's state, so it is called only while the keyboard is
        // visible; otherwise it would open it.
        if (KeyboardUtils.isSoftInputVisible(aty)) {
            KeyboardUtils.toggleSoftInput();
        }
    }

    public void recycledBitmap(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped; once recycled, the bitmap must not be
        // drawn or read again.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
