package com.belrerix.photoeditor.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrerix.photoeditor.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Customer-service dialog showing a WeChat contact. SettingActivity disables the back key, outside
 * taps and drag, so img_close is the only way to close it.
 */
public class KefuPopup extends CenterPopupView {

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
        // Back key, outside taps and drag are all disabled, so without this listener the dialog
        // could not be closed at all.
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}
