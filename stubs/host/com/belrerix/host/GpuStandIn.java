package com.belrerix.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

/**
 * Host stand-in for the phone's GPU (Robolectric has no OpenGL ES). The phone reports OpenGL ES
 * 2.0, and GPUImage's renderer draws on both of its surfaces, the off-screen PixelBuffer and the
 * GLSurfaceView on screen, with every GL call doing nothing but the texture upload: a surface
 * shows the picture last uploaded to it, unchanged (filters are not drawn). The shadows are
 * registered in robolectric.properties.
 */
public class GpuStandIn {

    /** The surface drawing on this thread, which texture uploads go to. */
    private static final ThreadLocal<Surface> CURRENT = new ThreadLocal<>();

    /** The phone reports OpenGL ES 2.0. */
    public static void register() {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }

    /** A GL surface: its renderer, its size when last drawn and the texture uploaded to it. */
    private static final class Surface {
        GLSurfaceView.Renderer renderer;
        int width = -1;
        int height = -1;
        Bitmap texture;

        /** Draws a frame as a GL thread does: created once, changed on a new size, then the frame. */
        void draw(int w, int h) {
            CURRENT.set(this);
            try {
                if (width < 0) {
                    renderer.onSurfaceCreated(null, null);
                }
                if (w != width || h != height) {
                    width = w;
                    height = h;
                    renderer.onSurfaceChanged(null, w, h);
                }
                renderer.onDrawFrame(null);
            } finally {
                CURRENT.remove();
            }
        }
    }

    /** The texture upload: the GPU keeps a copy of the picture. */
    @Implements(GLUtils.class)
    public static class ShadowTextures {
        @Implementation
        protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            // Target, level and border are ignored, and only the last upload per surface is kept.
            // GLUtils would instead load the bitmap into the bound texture object.
            CURRENT.get().texture = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    /** GPUImage's off-screen surface: getBitmap draws a frame and reads the picture back. */
    @Implements(className = "jp.co.cyberagent.android.gpuimage.PixelBuffer", isInAndroidSdk = false)
    public static class ShadowPixelBuffer {
        private final Surface surface = new Surface();
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            surface.renderer = renderer;
        }

        @Implementation
        protected Bitmap getBitmap() {
            surface.draw(width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (surface.texture != null) {
                new Canvas(bitmap).drawBitmap(surface.texture, 0, 0, null);
            }
            return bitmap;
        }

        @Implementation
        protected void destroy() {
        }
    }

    /** The on-screen surface: each render request draws a frame at once and shows its picture. */
    @Implements(GLSurfaceView.class)
    public static class ShadowScreen extends ShadowGLSurfaceView {
        @RealObject
        private GLSurfaceView view;
        private final Surface surface = new Surface();

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            surface.renderer = renderer;
        }

        /**
         * Ignored, so frames are drawn only by requestRender. A real GLSurfaceView in continuous
         * mode keeps redrawing on its GL thread by itself.
         */
        @Implementation
        protected void setRenderMode(int renderMode) {
        }

        @Implementation
        protected void requestRender() {
            surface.draw(view.getWidth(), view.getHeight());
            view.setBackground(surface.texture == null ? null : new BitmapDrawable(view.getResources(), surface.texture));
        }
    }
}
