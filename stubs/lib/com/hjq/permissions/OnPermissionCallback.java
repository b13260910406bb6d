package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions), written from this app's calls. */
public interface OnPermissionCallback {

    /** The granted permissions; all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The refused permissions; never is true when the system will no longer ask for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
