/*
 * Serves as the home screen. It shows the app name and a one-image banner, then sends each tool
 * tile through an EasyPhotos album picker set up for that tool, and from the pick callback starts
 * the matching editing activity with either path strings or Photo objects. Most tiles follow one
 * pattern in onClick: check for a repeat tap, build the album, then start an activity. Puzzle
 * first goes through a storage permission request. Crop saves its own result on an IO thread and
 * records it in ImageWorksDbTool. onActivityResult forwards an OK result with request code 16 to
 * PuzzleActivity.
 */
package com.belrerix.photoeditor.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.PuzzleSelectorActivity;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.base.BaseMainActivity;
import com.belrerix.photoeditor.databinding.ActivityMainBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.ui.popup.GonggeCutPopup;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.FileUtil;
import com.belrerix.photoeditor.utils.GlideEngine;
import com.belrerix.photoeditor.utils.LogUtil;
import com.belrerix.photoeditor.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses inherited members that are not declared here: mViewBinding, aty (passed wherever a Context
 * is needed), showLoading, dismissLoading and finishActivity. The activity registers itself as the
 * click listener for every tile, so each id wired in initListener needs a case in onClick; an id
 * with no case matches nothing in the switch and does nothing.
 */
public class MainActivity extends BaseMainActivity<ActivityMainBinding> {

    /**
     * Inflates the generated binding for activity_main. Every mViewBinding field used below is a
     * view from this binding.
     */
    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    /**
     * Supplies the same layout as a resource id, alongside the binding.
     */
    @Override
    protected int loadView() {
        return R.layout.activity_main;
    }

    /**
     * Fills the header with the app label from AppUtils and builds the banner. Click listeners are
     * wired separately in initListener.
     */
    @Override
    public void initView(View view) {
        //设置app名称
        mViewBinding.tvAppName.setText(AppUtils.getAppName());

        initBanner();
    }

    /**
     * Banner data is a list of drawable resource ids. Glide loads each id into its holder's
     * ImageView, so adding a slide means adding another id here.
     */
    private void initBanner() {
        //添加数据
        List<Integer> data = new ArrayList<>();
        data.add(R.drawable.home_banner_1);
        //设置图片轮播数据
        mViewBinding.banner.setAdapter(new BannerImageAdapter<Integer>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer entity, int position, int size) {
                // FIT_XY stretches the image to the holder's bounds without keeping its aspect
                // ratio. RoundedCorners(10) then rounds the corners with a 10 px radius.
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.imageView)
                        .load(entity)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(aty)).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Banner position 0 calls performClick on the picture-edit tile. The tap therefore
                // runs the same repeat-tap check and album picker as a direct tap on that tile.
                switch (position){
                    case 0:
                        mViewBinding.layoutPictureEdit.performClick();
                        break;
                    case 1:
                        if (CountDownUtil.isDoubleClick()){
                            return;
                        }

                        break;
                }
            }
        });
    }

    /**
     * Registers this activity for 17 views. Each of those ids has a matching case in onClick.
     */
    @Override
    public void initListener(View view) {
        mViewBinding.ivSet.setOnClickListener(this);
        mViewBinding.ivVip.setOnClickListener(this);
        mViewBinding.layoutPictureEdit.setOnClickListener(this);
        mViewBinding.layoutPicturePuzzle.setOnClickListener(this);
        mViewBinding.layoutPictureSplice.setOnClickListener(this);
        mViewBinding.layoutPictureFilter.setOnClickListener(this);
        mViewBinding.layoutMyWorks.setOnClickListener(this);
        mViewBinding.layoutGonggeCutaway.setOnClickListener(this);
        mViewBinding.layoutCompress.setOnClickListener(this);
        mViewBinding.layoutConvert.setOnClickListener(this);
        mViewBinding.layoutResize.setOnClickListener(this);
        mViewBinding.layoutCrop.setOnClickListener(this);
        mViewBinding.layoutMosaic.setOnClickListener(this);
        mViewBinding.layoutRemoveWatermark.setOnClickListener(this);
        mViewBinding.layoutLeicaWatermark.setOnClickListener(this);
        mViewBinding.layoutAddSticker.setOnClickListener(this);
        mViewBinding.layoutAddWatermark.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Every case except the gongge popup, my-works and settings goes through an EasyPhotos
        // album picker. Every case starts by returning early when CountDownUtil.isDoubleClick() is
        // true, so a tap that this check flags opens nothing.
        switch (view.getId()) {
            case R.id.iv_set:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(aty, SettingActivity.class));
                break;

            case R.id.iv_vip:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;

            case R.id.layout_picture_edit:
                //选择图片
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // The true flag lets a photo taken with the camera be returned as the pick.
                // setCount(1) limits the pick to one image, so paths.get(0) in the callback reads
                // the single selection.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .setCount(1)//参数说明：选择图片张数
                        .setCameraLocation(1)//设置相机位置
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, ImageEditActivity.class);
                                // The editor receives a plain file path string under the key
                                // image_path.
                                intent.putExtra("image_path", paths.get(0));
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_picture_puzzle:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                imagePuzzle();
                break;

            case R.id.layout_picture_splice:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Splice allows up to 9 images and does not return camera shots. It passes the
                // whole Photo list as parcelables under image_paths, so SpliceSortActivity
                // receives Photo objects rather than path strings.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .setCount(9)//参数说明：选择图片张数
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, SpliceSortActivity.class);
                                intent.putParcelableArrayListExtra("image_paths", photos);
                                startActivity(intent);
                            }
                        });

                break;

            case R.id.layout_picture_filter:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // This picker is set up the same way as the picture-edit one. Its callback puts
                // photos.get(0), a Photo parcelable, under image_path instead of the path string.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .setCount(1)//参数说明：选择图片张数
                        .setCameraLocation(1)//设置相机位置
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, FilterActivity.class);
                                intent.putExtra("image_path", photos.get(0));
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_my_works:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(aty, MyWorksActivity.class));
                break;

            case R.id.layout_gongge_cutaway:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Gongge cut opens no picker here; it shows GonggeCutPopup.
                // isDestroyOnDismiss(true) tells XPopup to destroy the popup when it is dismissed,
                // so each tap builds a new GonggeCutPopup.
                new XPopup.Builder(aty)
                        .isDestroyOnDismiss(true)
                        .asCustom(new GonggeCutPopup(aty))
                        .show();
                break;

            case R.id.layout_compress:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Compress accepts up to 10 images and does not return camera shots. It passes
                // only the path strings, as a String list under image_paths.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .setCount(10)//参数说明：选择图片张数
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, CompressImageActivity.class);
                                intent.putStringArrayListExtra("image_paths", paths);
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_convert:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Uses the same picker settings as compress; the path list goes to
                // ConvertFormatActivity instead.
                EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .setCount(10)//参数说明：选择图片张数
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, ConvertFormatActivity.class);
                                intent.putStringArrayListExtra("image_paths", paths);
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_resize:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Picks a single image, camera allowed, and sends its path to ResetSizeActivity
                // under image_path.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .setCount(1)//参数说明：选择图片张数
                        .setCameraLocation(1)//设置相机位置
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, ResetSizeActivity.class);
                                intent.putExtra("image_path", paths.get(0));
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_crop:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Crop has no target activity of its own. imageCrop stores the cropped file and
                // then opens CompleteActivity itself.
                imageCrop();
                break;
            
            case R.id.layout_mosaic:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Mosaic uses the same picker and the same ImageEditActivity as picture edit, with
                // the path under image_path.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .setCount(1)//参数说明：选择图片张数
                        .setCameraLocation(1)//设置相机位置
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, ImageEditActivity.class);
                                intent.putExtra("image_path", paths.get(0));
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_remove_watermark:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Picks a single image, camera allowed, and hands its path to
                // WatermarkRemoveActivity.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .setCount(1)//参数说明：选择图片张数
                        .setCameraLocation(1)//设置相机位置
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, WatermarkRemoveActivity.class);
                                intent.putExtra("image_path", paths.get(0));
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_leica_watermark:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Leica watermark, sticker and add-watermark add isCrop(true) with a draggable
                // free-style frame. The picker therefore shows a crop step before the callback
                // receives the path.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .isCrop(true)//是否裁剪
                        .setFreeStyleCropEnabled(true)//裁剪框是否可拖拽
                        .setCount(1)//参数说明：选择图片张数
                        .setCameraLocation(1)//设置相机位置
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, LeicaWatermarkActivity.class);
                                intent.putExtra("image_path", paths.get(0));
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_add_sticker:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Same crop-enabled single pick as the Leica tile; the path goes to
                // AddStickerActivity.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .isCrop(true)//是否裁剪
                        .setFreeStyleCropEnabled(true)//裁剪框是否可拖拽
                        .setCount(1)//参数说明：选择图片张数
                        .setCameraLocation(1)//设置相机位置
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, AddStickerActivity.class);
                                intent.putExtra("image_path", paths.get(0));
                                startActivity(intent);
                            }
                        });
                break;

            case R.id.layout_add_watermark:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Same crop-enabled single pick again; the path goes to AddWatermarkActivity.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                        .filter(Type.image())//筛选类型
                        .setPuzzleMenu(false)//拼图界面的入口
                        .setCleanMenu(false)//清空选择入口
                        .isCrop(true)//是否裁剪
                        .setFreeStyleCropEnabled(true)//裁剪框是否可拖拽
                        .setCount(1)//参数说明：选择图片张数
                        .setCameraLocation(1)//设置相机位置
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                Intent intent = new Intent(aty, AddWatermarkActivity.class);
                                intent.putExtra("image_path", paths.get(0));
                                startActivity(intent);
                            }
                        });
                break;

        }
    }

    /**
     * Requests the storage permission group before entering the puzzle flow. The selector opens
     * only when allGranted is true, so a partial grant does nothing.
     */
    private void imagePuzzle() {
        XXPermissions.with(aty)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // The builder returned by createAlbum is not kept. The puzzle flow
                            // itself is entered through PuzzleSelectorActivity.start(aty).
                            EasyPhotos.createAlbum(MainActivity.this, false, GlideEngine.getInstance());
                            PuzzleSelectorActivity.start(aty);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Only a permanent denial shows a dialog: a non-cancelable one that offers
                        // to open the app's permission settings. After an ordinary denial nothing
                        // is shown, and the tile can be tapped again to ask once more.
                        if (doNotAskAgain) {
                            new MaterialDialog.Builder(aty)
                                    .title("权限提示")
                                    .content("此功能需要获取存储权限，否则无法正常使用，请前往设置打开")
                                    .cancelable(false)
                                    .canceledOnTouchOutside(false)
                                    .negativeText("取消")
                                    .positiveText("去设置")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Opens the settings page for the same list of denied
                                            // permissions passed to onDenied.
                                            XXPermissions.startPermissionActivity(aty, permissions);
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * Picks one image with a free-style crop step, then saves the result as a work on an IO
     * thread. The loading view is shown before the task starts and is dismissed in both onSuccess
     * and onFail, so neither path leaves it on screen.
     */
    private void imageCrop() {
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())//参数说明：上下文，是否返回相机选择的照片，图片加载引擎
                .filter(Type.image())//筛选类型
                .setPuzzleMenu(false)//拼图界面的入口
                .setCleanMenu(false)//清空选择入口
                .isCrop(true)//是否裁剪
                .setFreeStyleCropEnabled(true)//裁剪框是否可拖拽
                .setCount(1)//参数说明：选择图片张数
                .setCameraLocation(1)//设置相机位置
                .start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                showLoading();
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ImageWorksEntity>() {
                    @Override
                    public ImageWorksEntity doInBackground() throws Throwable {
                        // paths.get(0) is the file that gets kept. It is moved, not copied, so on
                        // success it no longer exists at its old path.
                        String cropPath = paths.get(0);
                        LogUtil.LogShow("cropPath : " + cropPath);
                        //根据选中图片地址生成新的图片地址
                        String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmssSSS"));
                        String cropFileName = nowString + "." + FileUtils.getFileExtension(cropPath);
                        String newPath = FileUtil.getOutputImageFile(cropFileName);
                        // FileUtils.move returns false when it fails. In that branch both the
                        // source and any partly written target are deleted and null is returned,
                        // which onSuccess turns into the failure toast.
                        if (FileUtils.move(cropPath, newPath)){
                            // Asks the system media scanner to index the new file.
                            FileUtils.notifySystemToScan(newPath);
                            //保存到图片管理库
                            ImageWorksEntity imageWorks = new ImageWorksEntity();
                            imageWorks.setImagePath(newPath);
                            imageWorks.setImageType("crop");
                            //图片大小
                            int[] sizeInfo = BitmapUtil.getImageSize(newPath);
                            imageWorks.setWidth(sizeInfo[0]);
                            imageWorks.setHeight(sizeInfo[1]);
                            // The byte length is formatted as a readable size with 2 decimals. For
                            // example, 1,572,864 bytes is 1.5 × 1,048,576 and becomes about 1.50
                            // MB.
                            imageWorks.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(newPath), 2));
                            imageWorks.setModifyTime(TimeUtils.getNowMills());
                            // The record is stored before the method returns, so CompleteActivity
                            // receives an entity that has already been saved.
                            ImageWorksDbTool.add(imageWorks);
                            return imageWorks;
                        }else {
                            FileUtils.delete(cropPath);
                            FileUtils.delete(newPath);
                            return null;
                        }
                    }

                    @Override
                    public void onSuccess(ImageWorksEntity result) {
                        // Dismissed first in both branches, so the loading view never stays over
                        // the toast or the next screen.
                        dismissLoading();
                        if (result != null) {
                            Intent intent = new Intent(aty, CompleteActivity.class);
                            intent.putExtra("image_info", result);
                            startActivity(intent);
                            // This activity is closed after CompleteActivity has been started, so
                            // going back from there does not return to this instance.
                            finishActivity();
                        }else {
                            ToastUtil.showShortToast("裁剪失败！");
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        super.onFail(t);
                        dismissLoading();
                        ToastUtil.showShortToast("裁剪失败！");
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled. The Photo list under
        // keyOfEasyPhotosResult is read and passed on unchanged to PuzzleActivity under the same
        // key.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Intent intent = new Intent(aty,PuzzleActivity.class);
            intent.putParcelableArrayListExtra("keyOfEasyPhotosResult",resultPhotos);
            startActivity(intent);
        }
    }

    /**
     * Returns false for the inherited status-bar visibility setting.
     */
    @Override
    protected boolean isStatusBarVisible() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
