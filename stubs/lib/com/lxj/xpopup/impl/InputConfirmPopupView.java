/*
 * Builds the dialog's views in code inside onCreate instead of inflating a layout resource, and
 * has no view for a message text. show must run before the field exists, since onCreate creates it
 * on first show. When autoOpenSoftInput is set, show then focuses the field and asks for the soft
 * keyboard.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Stand-in for XPopup's InputConfirmPopupView (com.lxj:xpopup), written from this app's calls:
 * a centred dialog with a title, an EditText pre-filled with the given text
 * and hint, and "取消"/"确定" buttons. Confirm reports the text and closes; cancel only closes.
 */
public class InputConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence inputContent;
    private final CharSequence hint;
    private final OnInputConfirmListener listener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence inputContent,
                                 CharSequence hint, OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.inputContent = inputContent;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF222222);
        box.addView(titleView);

        editText = new EditText(context);
        editText.setText(inputContent);
        editText.setHint(hint);
        editText.setSelection(editText.getText().length());
        box.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, "取消", pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button(context, "确定", pad);
        confirm.setOnClickListener(v -> {
            listener.onConfirm(editText.getText().toString());
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        getPopupContentView().addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public BasePopupView show() {
        super.show();
        if (popupInfo.autoOpenSoftInput) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        return this;
    }

    private static TextView button(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF1E88E5);
        button.setPadding(pad, pad / 2, pad / 2, pad / 2);
        return button;
    }
}
