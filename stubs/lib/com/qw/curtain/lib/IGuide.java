package com.qw.curtain.lib;

import android.view.View;

/** Stand-in for Curtain's IGuide (com.qw:curtain), written from this app's calls: the guide overlay as seen by its callback. */
public interface IGuide {

    /** Finds a view in the layout given to {@link Curtain#setTopView}. */
    <T extends View> T findViewByIdInTopView(int id);

    /** Removes the guide and reports {@link Curtain.CallBack#onDismiss}. */
    void dismissGuide();
}
