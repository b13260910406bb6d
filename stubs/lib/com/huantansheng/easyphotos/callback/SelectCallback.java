package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Stand-in for EasyPhotos' SelectCallback, written from this app's calls. It declares only the
 * result method, so the app's anonymous callbacks keep calling their enclosing methods.
 */
public abstract class SelectCallback {

    /**
     * Called on the main thread with the picked pictures in the order they were ticked;
     * {@code paths.get(i)} is {@code photos.get(i).filePath}. Not called when the picker is cancelled.
     */
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
