/*
 * Static Android bitmap helpers for the editor: loading images with their EXIF rotation applied,
 * reading oriented sizes, drawing watermarks, and building a framed layout. createLeicaImageLayout
 * puts a photo on a white canvas, createLeicaWaterLayout draws a caption strip from SpUtil text,
 * and spliceBitmap can stack a photo above such a strip. save2Album then writes a bitmap to the
 * device gallery. Several helpers recycle their inputs, so callers must not reuse a bitmap after
 * passing it to spliceBitmap or createLeicaImageLayout, or to a watermark call with the recycle
 * flag set.
 */
package com.belrerix.photoeditor.utils;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.belrerix.photoeditor.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;

public class BitmapUtil {

    public static Bitmap addImageWatermark(Bitmap src, Bitmap watermark, Matrix matrix, boolean isRecycle) {

        // Drawing goes onto a mutable copy, so src keeps its pixels and the caller still owns it;
        // the matrix places, scales and rotates the watermark in src coordinates.
        Bitmap bitmap = src.copy(src.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(watermark, matrix, paint);

        if (isRecycle && !watermark.isRecycled()) {
            watermark.recycle();
        }

        return bitmap;
    }

    public static File save2Album(Bitmap bitmap, Bitmap.CompressFormat format, boolean recycle) {
        // Only JPEG gets the jpg extension; every other format, WEBP included, is named png.
        String extension = Bitmap.CompressFormat.JPEG.equals(format) ? "jpg" : "png";
        String filename = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmssSSS")) + "." + extension;
        // Before Android Q the file is written straight into public Pictures/PhotoEditor, which
        // needs the storage permission; from Q on it goes through MediaStore instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            boolean isGranted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!isGranted) {
                Log.e("ImageUtils", "save to album need storage permission");
                return null;
            }
            File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(dirFile, "PhotoEditor/" + filename);
            if (!ImageUtils.save(bitmap, file, format, 100, recycle)) {
                return null;
            }
            // Without this media scan the gallery would not list the new file straight away.
            FileUtils.notifySystemToScan(file);
            return file;
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            Uri external;
            // External media is preferred; the internal images collection is the fallback when
            // shared storage isn't mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            }

            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");

            // A null insert means MediaStore refused the row, so nothing was written and null is
            // returned.
            Uri insert = Utils.getApp().getContentResolver().insert(external, values);

            if (insert == null) {
                return null;
            }
            OutputStream outputStream = null;

            try {

                outputStream = Utils.getApp().getContentResolver().openOutputStream(insert);

                // Quality 100 is the top value; PNG ignores it. On this branch the recycle flag is
                // not applied, so the bitmap stays valid.
                bitmap.compress(format, 100, outputStream);

                // The return value is computed before the finally block closes the stream.
                return UriUtils.uri2File(insert);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }
    }

    public static Bitmap getBitmap(String path) {
        try {
            Bitmap bitmap = ImageUtils.getBitmap(path);

            // A rotated copy is made only for 90, 180 or 270 degrees; the unrotated original is
            // then recycled.
            int angle = getImageAngle(path);

            if (angle > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(angle);
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                recycledBitmap(bitmap);
                return rotateBitmap;
            }

            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int[] getImageSize(String path) {
        // A missing file gives {0, 0}, so callers should treat a zero width as no image.
        if (!FileUtils.isFileExists(path)) {
            return new int[]{0, 0};
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        int width = options.outWidth;
        int height = options.outHeight;

        int angle = getImageAngle(path);
        // Quarter turns swap the axes: a 4000x3000 file tagged 90 degrees returns {3000, 4000}.
        if (angle == 90 || angle == 270) {
            return new int[]{height, width};
        }

        return new int[]{width, height};
    }

    /**
     * 读取角度
     */
    public static int getImageAngle(String path) {
        // Maps the EXIF orientation tag to clockwise degrees. Flipped or transposed orientations,
        // a missing tag and an unreadable file all give 0.
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int angle = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
            return angle;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static Bitmap createLeicaImageLayout(int width, int height, Bitmap src) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        Bitmap scaleBitmap;

        // The photo is stretched to exactly width x height only when it is smaller on both axes.
        // Otherwise it is drawn at its own size: for width 1000 and height 700, an 800x900 source
        // gets dx (1000-800)/2 = 100 and is cut off at the bottom.
        if (src.getWidth() < width && src.getHeight() < height) {
            scaleBitmap = ImageUtils.scale(src, width, height, true);
        } else {
            scaleBitmap = src;
        }

        int dx = width > scaleBitmap.getWidth() ? (width - scaleBitmap.getWidth()) / 2 : 0;

        canvas.drawBitmap(scaleBitmap, dx, 0, null);

        // This recycles src itself when no scaling happened; when it did, the scale call was told
        // to recycle src.
        recycledBitmap(scaleBitmap);

        return bitmap;
    }

    public static Bitmap createLeicaWaterLayout(int width, int height, float scale, boolean isWhite) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // isWhite selects white text on a black strip; otherwise dark text sits on white.
        canvas.drawColor(isWhite ? Color.BLACK : Color.WHITE);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 相机型号
        String model = SpUtil.getLeicaModel();

        paint.setColor(isWhite ? Color.WHITE : Color.BLACK);
        paint.setTextSize(SizeUtils.sp2px(9) * scale);
        paint.setFakeBoldText(true);
        Paint.FontMetrics modelMetrics = paint.getFontMetrics();
        // 基线
        float mBaseLine = Math.abs(modelMetrics.top);
        canvas.drawText(model, SizeUtils.dp2px(15) * scale, mBaseLine + SizeUtils.dp2px(10) * scale, paint);

        String isoText = SpUtil.getLeicaIso();

        paint.setColor(isWhite ? Color.WHITE : Color.BLACK);
        paint.setTextSize(SizeUtils.sp2px(8) * scale);
        paint.setFakeBoldText(true);
        Paint.FontMetrics isoMetrics = paint.getFontMetrics();
        // ISO and time are measured first so the two-line block can be centred; the paint is set
        // up again before drawing because measuring the time text changed it.
        float isoWidth = paint.measureText(isoText);
        float isoHeight = Math.abs(isoMetrics.top) + Math.abs(isoMetrics.bottom);

        String timeText = SpUtil.getLeicaTime();

        paint.setColor(isWhite ? Color.WHITE : ColorUtils.getColor(R.color.color_999999));
        paint.setTextSize(SizeUtils.sp2px(6) * scale);
        paint.setFakeBoldText(false);
        Paint.FontMetrics timeMetrics = paint.getFontMetrics();
        float timeHeight = Math.abs(timeMetrics.top) + Math.abs(timeMetrics.bottom);

        // Space left over from the two lines plus their 2dp gap is split evenly above and below.
        float paddingTop = (height - isoHeight - SizeUtils.dp2px(2) * scale - timeHeight) / 2;
        // The ISO text ends 15dp*scale from the right edge; the time line starts at the same x
        // beneath it.
        float modeLeft = width - SizeUtils.dp2px(15) * scale - isoWidth;
        float isoBottom = paddingTop + Math.abs(isoMetrics.top);
        float timeBottom = paddingTop + isoHeight + SizeUtils.dp2px(2) * scale + Math.abs(timeMetrics.top);

        paint.setColor(isWhite ? Color.WHITE : Color.BLACK);
        paint.setTextSize(SizeUtils.sp2px(8) * scale);
        paint.setFakeBoldText(true);
        canvas.drawText(isoText, modeLeft, isoBottom, paint);

        paint.setColor(isWhite ? Color.WHITE : ColorUtils.getColor(R.color.color_999999));
        paint.setTextSize(SizeUtils.sp2px(6) * scale);
        paint.setFakeBoldText(false);
        canvas.drawText(timeText, modeLeft, timeBottom, paint);


        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(isWhite ? Color.WHITE : ColorUtils.getColor(R.color.color_999999));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(SizeUtils.dp2px(0.2f) * scale);

        // 分割线
        float lineHeight = SizeUtils.dp2px(16) * scale;
        // The 16dp divider sits 6.1dp*scale left of the text block and is centred vertically.
        canvas.drawLine(modeLeft - SizeUtils.dp2px(6.1f) * scale, (height - lineHeight) / 2, modeLeft - SizeUtils.dp2px(6.1f) * scale, (height - lineHeight) / 2 + lineHeight, linePaint);

        // 画logo
        Bitmap logo = ImageUtils.getBitmap(com.belrerix.photoeditor.R.drawable.logo_leica);
        // The logo is a square 45% of the strip height; for height 100 it is 45px, drawn at top
        // (100-45)/2 = 27 with its right edge on the divider.
        int logoSize = (int) (height * 0.45f);
        logo = ImageUtils.scale(logo,logoSize,logoSize,true);
        canvas.drawBitmap(logo,modeLeft - SizeUtils.dp2px(6.1f) * scale - logo.getWidth(),(height - logo.getHeight())/2,null);

        return bitmap;
    }

    public static Bitmap spliceBitmap(final Bitmap src, final Bitmap canvasBg) {
        // The output keeps src's width, and canvasBg is placed directly below src: a 1080x1440
        // photo over a 1080x120 strip gives 1080x1560 with the strip at y 1440.
        Bitmap bitmap = Bitmap.createBitmap(
                src.getWidth(),
                src.getHeight() + canvasBg.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(canvasBg, 0, src.getHeight(), null);

        // Both inputs are recycled, so only the returned bitmap stays usable.
        recycledBitmap(src);
        recycledBitmap(canvasBg);

        return bitmap;
    }

    public static Bitmap addImageWatermark(Bitmap src, Bitmap watermark, float left, float top, boolean isRecycle) {
        Bitmap bitmap = src.copy(src.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas(bitmap);
        // left and top are pixel offsets of the watermark's upper-left corner within the copy of
        // src.
        canvas.drawBitmap(watermark, left, top, paint);

        if (isRecycle && !watermark.isRecycled()) {
            watermark.recycle();
        }

        return bitmap;
    }

    public static void recycledBitmap (Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so calling this twice on the same bitmap
        // does no harm.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
