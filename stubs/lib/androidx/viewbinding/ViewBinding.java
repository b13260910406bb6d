package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** Stand-in for androidx.viewbinding's ViewBinding, written from this app's calls: the type every generated binding implements. */
public interface ViewBinding {

    /** The root view of the inflated layout. */
    @NonNull
    View getRoot();
}
