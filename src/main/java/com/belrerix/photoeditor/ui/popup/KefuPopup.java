package com.belrerix.photoeditor.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.utils.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Customer-service dialog showing a WeChat contact. SettingActivity disables the back key, outside
 * taps and drag, so img_close is the only way to close it.
 */
public class KefuPopup extends CenterPopupView implements View.OnClickListener {
    private TextView tvWx;

    public KefuPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_contact_service;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvWx = findViewById(R.id.tv_wx);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.img_wx).setOnClickListener(this);
        tvWx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_wx:
            case R.id.tv_wx:
                // The WeChat id is copied as shown, so the user can paste it into WeChat's search.
                ClipboardUtils.copyText(tvWx.getText());
                ToastUtil.showShortToast("微信号已复制");
                break;
        }
    }
}
