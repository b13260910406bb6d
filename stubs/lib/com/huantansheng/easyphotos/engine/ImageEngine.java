package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for EasyPhotos' ImageEngine, written from this app's calls (the four methods GlideEngine implements). */
public interface ImageEngine {

    void loadPhoto(Context context, String photoPath, ImageView imageView);

    void loadGifAsBitmap(Context context, String gifPath, ImageView imageView);

    void loadGif(Context context, String gifPath, ImageView imageView);

    /** Decodes {@code path} to fit {@code maxWidth} x {@code maxHeight}; may block. */
    Bitmap getCacheBitmap(Context context, String path, int maxWidth, int maxHeight) throws Exception;
}
