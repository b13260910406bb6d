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
 * picture upright, scaled down to fit a maximum size, and re-encodes it into a file. The app sets
 * every option it uses, so there are no defaults, and it only asks for JPEG.
 */
public class CompressHelper {

    private float mMaxWidth;
    private float mMaxHeight;
    private int mQuality;
    private String mDestinationDirectoryPath;
    private String mFileName;

    private CompressHelper() {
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

    /** Writes the decoded picture as a JPEG named {@code fileName} + ".jpeg" into the destination directory. */
    public File compressToFile(File file) throws IOException {
        Bitmap bitmap = compressToBitmap(file);
        File dir = new File(mDestinationDirectoryPath);
        dir.mkdirs();
        File out = new File(dir, mFileName + ".jpeg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, os);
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

    /** Collects the settings of a {@link CompressHelper}. */
    public static class Builder {

        private final CompressHelper mHelper = new CompressHelper();

        /**
         * The context is ignored in this stub, and no setting has a default; the library's Builder
         * takes its default destination directory from the context and starts with default size
         * and quality.
         */
        public Builder(Context context) {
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

        /**
         * The format is ignored in this stub, and output is always JPEG; the library's Builder
         * keeps the format and encodes with it.
         */
        public Builder setCompressFormat(Bitmap.CompressFormat format) {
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
