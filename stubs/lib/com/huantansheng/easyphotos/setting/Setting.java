package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

/** Stand-in for EasyPhotos' Setting, written from this app's calls. */
public class Setting {

    /** The engine given to the last {@code EasyPhotos.createAlbum} call; null before any. */
    public static ImageEngine imageEngine;
}
