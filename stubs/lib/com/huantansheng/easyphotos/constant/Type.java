package com.huantansheng.easyphotos.constant;

/** Stand-in for EasyPhotos' Type, written from this app's calls. */
public final class Type {

    private Type() {
    }

    /** File extensions (lower case) of the pictures the album lists. */
    public static String[] image() {
        return new String[]{"jpg", "jpeg", "png", "webp", "bmp", "gif", "heic", "heif"};
    }
}
