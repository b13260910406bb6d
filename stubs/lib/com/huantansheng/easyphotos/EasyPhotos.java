package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.AlbumBuilder;

/** Stand-in for EasyPhotos' entry point (com.huantansheng.easyphotos fork), written from this app's calls. */
public final class EasyPhotos {

    private EasyPhotos() {
    }

    /**
     * Remembers {@code imageEngine} as {@link Setting#imageEngine} and returns a builder for the
     * picker. There is no camera entry in this stand-in, so {@code isShowCamera} is ignored.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.imageEngine = imageEngine;
        return new AlbumBuilder(activity);
    }
}
