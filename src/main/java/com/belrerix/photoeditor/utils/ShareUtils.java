/*
 * Starts share intents for image files, either through the system chooser or aimed at one specific
 * app. Each String overload resolves the path to a File and delegates to the matching File
 * overload. The app-specific methods first check by package name that the app is installed and
 * show a toast if it is not. They add FLAG_ACTIVITY_NEW_TASK so they can start from a non-activity
 * Context, which the shareImage methods do not do. Files become content for the intent through
 * UriUtils.file2Uri.
 */
package com.belrerix.photoeditor.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    /**
     * These package names serve both as the install check and as the package of the target
     * component.
     */
    public static final String PACKAGE_WECHAT = "com.tencent.mm";
    public static final String PACKAGE_MOBILE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_QZONE = "com.qzone";
    public static final String PACKAGE_SINA = "com.sina.weibo";

    /**
     * 系统图片分享
     *
     * @param context
     * @param imageFilePath
     */
    public static void shareImage(Context context, String imageFilePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File file = new File(imageFilePath);
        // If the file does not exist, nothing is started and the caller gets no feedback.
        if (file.exists()) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file));
            context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }
    }

    /**
     * 系统多张图片分享
     *
     * @param context
     * @param imageFilePathList
     */
    public static void shareImage(Context context, List<String> imageFilePathList) {
        // The type is declared as JPEG whatever the files' real format is.
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/jpeg");
        ArrayList<Uri> uriList = new ArrayList<Uri>();
        for (String imageFilePath : imageFilePathList) {
            File file = new File(imageFilePath);
            // Paths that do not exist are skipped without notice. If none exist, the chooser still
            // opens with an empty stream list.
            if (file.exists()) {
                uriList.add(UriUtils.file2Uri(file));
            }
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * 获取image的MIME type
     *
     * @param path
     * @return MIME type
     */
    public static String getMIMEType(String path) {
        String type = "";
        File file = new File(path);
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
        return type;
    }

    /**
     * 图片分享给微信好友
     *
     * @param context
     * @param imagePath
     */
    public static void shareImageToWechat(Context context, String imagePath) {
        shareImageToWechat(context, FileUtils.getFileByPath(imagePath));
    }

    public static void shareImageToWechat(Context context, File file) {
        // 检测是否安装微信
        boolean installed = AppUtils.isAppInstalled(PACKAGE_WECHAT);
        if (installed) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("*/*");
            if (FileUtils.isFileExists(file)) {
                Uri uri = UriUtils.file2Uri(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 图片分享至微信朋友圈
     *
     * @param context
     * @param imagePath
     */
    public static void shareImageToWechatMoment(Context context, String imagePath) {
        shareImageToWechatMoment(context, FileUtils.getFileByPath(imagePath));
    }

    /**
     * 图片分享至微信朋友圈
     *
     * @param context
     * @param file
     */
    public static void shareImageToWechatMoment(Context context, File file) {
        boolean installed = AppUtils.isAppInstalled(PACKAGE_WECHAT);
        if (installed) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(PACKAGE_WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            if (FileUtils.isFileExists(file)) {
                Uri uri = UriUtils.file2Uri(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            // This extra is passed as-is to the receiving activity. No code here reads it.
            intent.putExtra("Kdescription", "sharePictureToTimeLine");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 图片分享至QQ
     *
     * @param context
     * @param imagePath
     */
    public static void shareImageToQQ(Context context, String imagePath) {
        shareImageToQQ(context, FileUtils.getFileByPath(imagePath));
    }

    /**
     * 图片分享至QQ
     *
     * @param context
     * @param file
     */
    public static void shareImageToQQ(Context context, File file) {
        boolean installed = AppUtils.isAppInstalled(PACKAGE_MOBILE_QQ);
        if (installed) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(PACKAGE_MOBILE_QQ, "com.tencent.mobileqq.activity.JumpActivity");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            if (FileUtils.isFileExists(file)) {
                Uri uri = UriUtils.file2Uri(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 图片分享至QQ空间
     *
     * @param context
     * @param imagePath
     */
    public static void shareImageToQQZone(Context context, String imagePath) {
        shareImageToQQZone(context, FileUtils.getFileByPath(imagePath));
    }

    /**
     * 图片分享至QQ空间
     *
     * @param context
     * @param file
     */
    public static void shareImageToQQZone(Context context, File file) {
        boolean installed = AppUtils.isAppInstalled(PACKAGE_QZONE);
        if (installed) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(PACKAGE_QZONE, "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            if (FileUtils.isFileExists(file)) {
                Uri uri = UriUtils.file2Uri(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(context, "您需要安装QQ空间客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 图片分享至微博
     *
     * @param context
     * @param imagePath
     */
    public static void shareImageToWeibo(Context context, String imagePath) {
        shareImageToWeibo(context, FileUtils.getFileByPath(imagePath));
    }

    /**
     * 图片分享至微博
     *
     * @param context
     * @param file
     */
    public static void shareImageToWeibo(Context context, File file) {
        boolean installed = AppUtils.isAppInstalled(PACKAGE_SINA);
        if (installed) {
            Intent intent = new Intent();
            intent.setPackage(PACKAGE_SINA);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            if (FileUtils.isFileExists(file)) {
                Uri uri = UriUtils.file2Uri(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Share"));
        } else {
            Toast.makeText(context, "您需要安装微博客户端", Toast.LENGTH_LONG).show();
        }
    }
}
