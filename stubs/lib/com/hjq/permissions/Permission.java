package com.hjq.permissions;

import android.Manifest;

/** Stand-in for XXPermissions' Permission (com.github.getActivity:XXPermissions), written from this app's calls. */
public final class Permission {

    public static final class Group {
        /** Storage read and write; XXPermissions asks for READ_MEDIA_IMAGES instead on API 33+. */
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
