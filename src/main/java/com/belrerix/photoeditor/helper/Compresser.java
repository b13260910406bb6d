/*
 * Shrinks an image file and writes the result to a new file in three stages. customCompress
 * derives target pixel dimensions and a KB ceiling from maxWidth, maxHeight and maxSize;
 * compress(String,int,int) decodes with a power-of-two sample size; the bitmap is then turned by
 * its EXIF angle, and saveImage lowers the encoder quality until the bytes fit. Settings are
 * filled only through the nested Builder. One ByteArrayOutputStream is shared by every save made
 * on an instance and is reset at the start of each save. An I/O error, a cache file that cannot be
 * created or an undecodable image yields null rather than an exception.
 */
package com.belrerix.photoeditor.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description 照片压缩，可进行宽高、质量、文件大小压缩
 */
public class Compresser {

    /**
     * The defaults cap the output at 720x960 pixels; a value of 0 or less switches that cap off.
     */
    private int maxWidth = 720;
    private int maxHeight = 960;
    /**
     * Ceiling in KB; 0 (the default) or a negative value means no ceiling, and the original file
     * size in KB is used instead.
     */
    private int maxSize;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String saveDir;

    /**
     * Created lazily on the first save with capacity width*height, then reset and reused by later
     * saves.
     */
    private ByteArrayOutputStream mByteArrayOutputStream;

    /**
     * 压缩图片文件，返回压缩后的文件
     *
     * @param pictureFile 需要压缩的文件
     */
    public File compressToFile(File pictureFile) {
        // Any IOException is printed, posted to the crash reporter and turned into a null return.
        try {
            return customCompress(pictureFile);
        } catch (IOException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return null;
        }
    }

    /**
     * 压缩图片文件，返回压缩后的bitmap
     *
     * @param pictureFile 需要压缩的文件
     */
    public Bitmap compressToBitmap(File pictureFile) {
        // Reads back the written file, so the bitmap reflects the saved quality, not the in-memory
        // image from before encoding.
        File compressed = compressToFile(pictureFile);
        return ImageUtils.getBitmap(compressed);
    }

    private File customCompress(File file) throws IOException {

        String outfile = getCacheFilePath();
        if (outfile.isEmpty()) {
            return null;
        }
        String imagePath = file.getAbsolutePath();
        int angle = getImageSpinAngle(imagePath);
        // Integer division; e.g. a 300 KB file with maxSize 500 gives maxKb 300, and with maxSize
        // 0 it also gives 300.
        long maxKb = maxSize > 0 && maxSize < (file.length() / 1024) ? maxSize : file.length() / 1024;
        // Already swapped for a 90 or 270 degree EXIF orientation, so width and height are as
        // displayed.
        int[] imgSize = getImageSize(imagePath);
        int width = imgSize[0];
        int height = imgSize[1];
        // Area grows with the square of side length, so dividing each side by sqrt(fileKB /
        // maxSize) aims to cut the pixel count by the size ratio; e.g. 2048 KB with maxSize 512
        // gives scale 2 and halves each side.
        if (maxSize > 0 && maxSize < (file.length() / 1024f)) {
            // 计算宽高缩放率
            float scale = (float) Math.sqrt((file.length() / 1024f) / maxSize);
            width = (int) (width / scale);
            height = (int) (height / scale);
        }
        // 缩放的比例
        float scale;
        // 计算宽高缩放率
        if (maxWidth > 0) {
            width = Math.min(width, maxWidth);
        }
        if (maxHeight > 0) {
            height = Math.min(height, maxHeight);
        }
        // Both ratios compare against the original size, and the smaller one wins so the aspect
        // ratio is kept; e.g. 4000x3000 becomes 2000x1500 for size, is capped to 720x960, then
        // 720/4000 = 0.18 beats 960/3000 = 0.32, giving 720x540.
        float scaleWidth = ((float) width) / imgSize[0];
        float scaleHeight = ((float) height) / imgSize[1];
        scale = Math.min(scaleWidth, scaleHeight);


        int width2 = (int) (imgSize[0] * scale);
        int height2 = (int) (imgSize[1] * scale);

        return this.compress(imagePath, outfile, width2, height2, angle, maxKb);
    }

    /**
     * Decode, rotate, then save; size is the KB ceiling handed on to saveImage.
     */
    private File compress(String largeImagePath, String thumbfilePath, int width, int height, int angle, long size) throws IOException {
        Bitmap bitmap = compress(largeImagePath, width, height);
        if (bitmap == null) {
            return null;
        }
        Bitmap result = rotatingImage(angle, bitmap);
        File saveFile = saveImage(thumbfilePath, result, size);
        return saveFile;
    }

    /**
     * 保存图片到指定路径
     *
     * @param filePath 路径
     * @param bitmap   bitmap对象
     * @param maxKb    文件大小上限（KB）
     * @return the file
     */
    private File saveImage(String filePath, Bitmap bitmap, long maxKb) throws IOException {
        Compresser.checkNotNull(bitmap, "bitmap cannot be null");
        // The parent directory is taken from the last "/"; customCompress never passes an empty
        // cache path.
        File result = new File(filePath.substring(0, filePath.lastIndexOf("/")));

        if (!result.exists() && !result.mkdirs()) {
            return null;
        }

        if (null == mByteArrayOutputStream) {
            mByteArrayOutputStream = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        } else {
            mByteArrayOutputStream.reset();
        }

        // Steps down by 6 from 100 while the encoded size exceeds maxKb, so the lowest quality
        // tried is 4 (after 16 steps); if that is still too large the loop ends and those bytes
        // are written anyway.
        int quality = 100;
        bitmap.compress(compressFormat, quality, mByteArrayOutputStream);

        while (mByteArrayOutputStream.size() / 1024 > maxKb && quality > 6) {
            mByteArrayOutputStream.reset();
            quality -= 6;
            bitmap.compress(compressFormat, quality, mByteArrayOutputStream);
        }

        // The encoded bytes already hold the image, so the rotated bitmap is released before the
        // file write.
        bitmap.recycle();

        // try-with-resources closes the stream even if writeTo fails; the IOException then reaches
        // compressToFile.
        try (FileOutputStream fos = new FileOutputStream(filePath)) {
            mByteArrayOutputStream.writeTo(fos);
        }

        return new File(filePath);
    }

    /**
     * 按指定角度旋转bitmap
     *
     * @param angle  图片旋转角度
     * @param bitmap 需要旋转的bitmap
     */
    private static Bitmap rotatingImage(int angle, Bitmap bitmap) {
        //矩阵
        Matrix matrix = new Matrix();
        // For 90 or 270 degrees the bitmap that createBitmap returns has its width and height
        // swapped.
        matrix.postRotate(angle);
        // 围绕原地进行旋转
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 根据指定的图像路径和大小来获取缩略图。
     * 先只读取宽高，再按2的倍数计算采样率解码图像。
     *
     * @param filePath 图像的路径
     * @param width    指定输出图像的宽度
     * @param height   指定输出图像的高度
     * @return 生成的缩略图
     */
    private Bitmap compress(String filePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int outHeight = options.outHeight, outWidth = options.outWidth, sampleSize = 1;

        // Doubles until both sides fit; e.g. a 4000x3000 source against a 720x540 target goes 1,
        // 2, 4, 8 and decodes at 500x375, so each side can end up as little as half the target.
        while (outHeight / sampleSize > height || outWidth / sampleSize > width) {
            sampleSize *= 2;
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;

        // Returns null when the file cannot be decoded; compressToFile then returns null.
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 通过ExifInterface获取图片的正确旋转角度
     *
     * @param path 图片的路径
     * @return the angle of image
     */
    private int getImageSpinAngle(String path) {
        // Maps the EXIF orientation to clockwise degrees; any other value, including flipped
        // orientations, and a file ExifInterface cannot open give 0.
        int degree = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            return degree;
        }
        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }

    /**
     * 获取图片宽高
     *
     * @param imagePath 图片路径
     */
    public static int[] getImageSize(String imagePath) {
        // Returns {width, height} as displayed, reading only the bounds so no pixels are loaded.
        int[] res = new int[2];

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(imagePath, options);

        int width = options.outWidth;
        int height = options.outHeight;
        int angle = getImageAngle(imagePath);

        if (angle == 90 || angle == 270) {
            res[0] = height;
            res[1] = width;
        } else {
            res[0] = width;
            res[1] = height;
        }
        return res;

    }

    /**
     * 通过ExifInterface获取图片的正确旋转角度
     *
     * @param path 图片的路径
     * @return the angle of image
     */
    private static int getImageAngle(String path) {
        // Same mapping as getImageSpinAngle, but static so that the static getImageSize can call
        // it.
        int degree = 0;
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            return degree;
        }
        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }

    private String getCacheFilePath() {
        StringBuilder cacheFileName = new StringBuilder(System.currentTimeMillis() + "");
        // .webp only for WEBP; every other format, PNG included, gets .jpg.
        if (compressFormat == Bitmap.CompressFormat.WEBP) {
            cacheFileName.append(".webp");
        } else {
            cacheFileName.append(".jpg");
        }
        String cacheFilePath;
        if (TextUtils.isEmpty(saveDir)) {
            //不指定保存路径则存放在应用外部文件目录下的.temp中
            cacheFilePath = PathUtils.getExternalAppFilesPath() + File.separator + ".temp" + File.separator + cacheFileName;
        } else {
            cacheFilePath = saveDir + File.separator + cacheFileName;
        }
        // The empty target file is made here, before any decoding, and saveImage later overwrites
        // it.
        if (FileUtils.createOrExistsFile(cacheFilePath)) {
            return cacheFilePath;
        }
        // An empty path means the file could not be created, and compressToFile returns null.
        return "";
    }

    /**
     * Returns the reference so it can be used inline; the message goes through String.valueOf, so
     * a null message reads "null".
     */
    static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    /**
     * Every setter writes straight into the one Compresser made in the constructor, and build()
     * returns that same object, so setters called after build() still change it and repeated
     * build() calls share it.
     */
    public static class Builder {
        private Compresser mCompresser;

        public Builder() {
            mCompresser = new Compresser();
        }

        public Builder setMaxWidth(int width) {
            mCompresser.maxWidth = width;
            return this;
        }

        public Builder setMaxHeight(int height) {
            mCompresser.maxHeight = height;
            return this;
        }

        /**
         * Value is in KB; 0 or less disables the size ceiling.
         */
        public Builder setMaxSize(int maxSize) {
            mCompresser.maxSize = maxSize;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            mCompresser.compressFormat = compressFormat;
            return this;
        }

        /**
         * Null or empty keeps the default .temp folder.
         */
        public Builder setSaveDir(String saveDir) {
            mCompresser.saveDir = saveDir;
            return this;
        }

        public Compresser build() {
            return mCompresser;
        }
    }
}
