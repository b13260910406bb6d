package com.afollestad.materialdialogs;

/** Stand-in for material-dialogs' DialogAction (com.afollestad.material-dialogs 0.9), written from this app's calls: which button was tapped. */
public enum DialogAction {
    /**
     * Material-dialogs also has NEUTRAL; this stub has no neutral action.
     */
    POSITIVE,
    NEGATIVE
}
