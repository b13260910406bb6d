package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupAnimation (com.lxj:xpopup), written from this app's calls. Popups here never animate. */
public enum PopupAnimation {
    /**
     * XPopup's enum has many more values than this one.
     */
    NoAnimation
}
