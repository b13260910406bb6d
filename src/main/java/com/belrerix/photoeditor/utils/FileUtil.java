/*
 * Builds file paths for the editor, both timestamped temporary JPEGs under the app's external
 * files folder and output images under a PhotoEditor folder in shared Pictures, and asks the
 * system to index saved images. Each path method creates its folder first and returns an empty
 * string if that fails.
 */
package com.belrerix.photoeditor.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;

public class FileUtil {

    /**
     * Resolved once when the class loads.
     */
    private static String srcPath = PathUtils.getExternalAppFilesPath();

    public static String tempPath = srcPath + File.separator + "temp" + File.separator;

    /**
     * 获取一个临时的jpg图片路径
     */
    public static String getTempJpgImageFile() {
        // The name is the current time in milliseconds, so two calls in the same millisecond
        // return the same path.
        String filePath = tempPath + TimeUtils.getNowMills() + ".jpg";
        if (FileUtils.createOrExistsDir(tempPath)) {
            return filePath;
        } else {
            return "";
        }
    }

    /**
     * 删除本地缓存的文件
     */
    public static void delTempFile(){
        // This removes the whole temp folder; the next getTempJpgImageFile call creates it again.
        FileUtils.delete(tempPath);
    }

    /**
     * 获取输出图片的绝对路径名
     *
     * @param fileName 文件名
     */
    public static String getOutputImageFile(String fileName) {
        String filePath = PathUtils.getExternalPicturesPath() + File.separator + "PhotoEditor" + File.separator + fileName;
        if (FileUtils.createOrExistsDir(FileUtils.getDirName(filePath))) {
            return filePath;
        } else {
            return "";
        }
    }

    /**
     * 刷新系统相册
     * @param context 上下文
     * @param destFile 需要刷新的文件路径
     */
    public static void refreshMedia(Context context, String destFile) {
        // From KitKat on, only the given file is scanned and the result is logged. Older devices
        // get a media-mounted broadcast that covers all external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{destFile}, null, (path, uri) -> {
                LogUtil.LogShow("onScanCompleted：" + path);
            });
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

}
