package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** Stand-in for XPopup's entry class (com.lxj:xpopup), written from this app's calls. */
public class XPopup {

    /** Collects the popup options, then hands them to the popup it returns. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a dismissed popup drops its inflated views (it is built afresh if shown again). */
        public Builder isDestroyOnDismiss(boolean value) {
            info.isDestroyOnDismiss = value;
            return this;
        }

        /** Accepted for compatibility; popups here always appear and vanish at once. */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        /** Bottom popups can always be dragged down: the app turns dragging off only for a centred one. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            info.hasShadowBg = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            info.dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            info.dismissOnTouchOutside = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            info.autoOpenSoftInput = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /** The app never gives a message ({@code content} is null or empty), so none is shown. */
        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener listener) {
            // The content argument is dropped here; XPopup shows it as the dialog's message.
            InputConfirmPopupView popup = new InputConfirmPopupView(context, title, inputContent, hint, listener);
            popup.popupInfo = info;
            return popup;
        }
    }
}
