package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for CompressHelper (com.nanchen:compresshelper), written from this app's calls: decodes a
 * picture upright, scaled down to fit a maximum size, and re-encodes it into a file.
 */
public class CompressHelper {

    private float mMaxWidth = 720;
    private float mMaxHeight = 960;
    private int mQuality = 80;
    private Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
    private String mDestinationDirectoryPath;
    private String mFileName;

    private CompressHelper(Context context) {
        mDestinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /** Decodes the file upright (EXIF orientation applied), scaled down to fit the maximum size. */
    public Bitmap compressToBitmap(File file) throws IOException {
        String path = file.getAbsolutePath();
        ExifInterface exif = new ExifInterface(path);
        int degrees = exif.getRotationDegrees();
        boolean turned = degrees == 90 || degrees == 270;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int uprightW = turned ? options.outHeight : options.outWidth;
        int uprightH = turned ? options.outWidth : options.outHeight;
        float scale = Math.min(1f, Math.min(mMaxWidth / uprightW, mMaxHeight / uprightH));
        int targetW = Math.max(1, Math.round(uprightW * scale));
        int targetH = Math.max(1, Math.round(uprightH * scale));

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(uprightW, uprightH, targetW, targetH);
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            throw new IOException("Cannot decode " + path);
        }

        Matrix matrix = new Matrix();
        float f = (float) targetW / (turned ? decoded.getHeight() : decoded.getWidth());
        matrix.setScale(f, f);
        matrix.postRotate(degrees);
        if (exif.isFlipped()) {
            matrix.postScale(-1, 1);
        }
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        if (result != decoded) {
            decoded.recycle();
        }
        return result;
    }

    /** Writes the decoded picture as {@code fileName} + the format's extension into the destination directory. */
    public File compressToFile(File file) throws IOException {
        Bitmap bitmap = compressToBitmap(file);
        File dir = new File(mDestinationDirectoryPath);
        dir.mkdirs();
        String name = mFileName != null ? mFileName : String.valueOf(System.currentTimeMillis());
        File out = new File(dir, name + extension(mFormat));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(mFormat, mQuality, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /** The largest power of two that still decodes at least the target size. */
    static int sampleSize(int width, int height, int targetW, int targetH) {
        int sample = 1;
        while (width / (sample * 2) >= targetW && height / (sample * 2) >= targetH) {
            sample *= 2;
        }
        return sample;
    }

    static String extension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) {
            return ".png";
        }
        return format == Bitmap.CompressFormat.JPEG ? ".jpeg" : ".webp";
    }

    /** Collects the settings of a {@link CompressHelper}. */
    public static class Builder {

        private final CompressHelper mHelper;

        public Builder(Context context) {
            mHelper = new CompressHelper(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            mHelper.mMaxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            mHelper.mMaxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            mHelper.mQuality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            mHelper.mFormat = format;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            mHelper.mDestinationDirectoryPath = path;
            return this;
        }

        public Builder setFileName(String fileName) {
            mHelper.mFileName = fileName;
            return this;
        }

        public CompressHelper build() {
            return mHelper;
        }
    }
}
