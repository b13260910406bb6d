package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnInputConfirmListener (com.lxj:xpopup), written from this app's calls. */
public interface OnInputConfirmListener {

    /** Called with the edited text when the input dialog's confirm button is tapped. */
    void onConfirm(String text);
}
