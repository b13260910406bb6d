/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, so the library loads photos, GIFs and
 * bitmaps through Glide. One shared instance comes from getInstance.
 */
package com.belrerix.photoeditor.utils;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {}

    public static GlideEngine getInstance() {
        // The instance is created lazily. The second null check inside the lock stops a thread
        // that waited on the lock from building another instance.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull String photoPath, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(photoPath)
                .transition(withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull String gifPath, @NonNull ImageView imageView) {
        // asBitmap decodes the GIF as a still image, its first frame, instead of animating it.
        Glide.with(context)
                .asBitmap()
                .load(gifPath)
                .into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull String gifPath, @NonNull ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(gifPath)
                .transition(withCrossFade())
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull String path, int maxWidth, int maxHeight) throws Exception {
        // submit(maxWidth, maxHeight).get() blocks the calling thread until decoding finishes and
        // rethrows load failures, so it must run off the main thread, where Glide refuses the
        // call.
        return Glide.with(context)
                .asBitmap()
                .load(path)
                .submit(maxWidth, maxHeight)
                .get();
    }

}
