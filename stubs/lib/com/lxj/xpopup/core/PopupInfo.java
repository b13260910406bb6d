package com.lxj.xpopup.core;

/** Stand-in for XPopup's PopupInfo (com.lxj:xpopup), written from this app's calls: the options a Builder hands to a popup. */
public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
}
