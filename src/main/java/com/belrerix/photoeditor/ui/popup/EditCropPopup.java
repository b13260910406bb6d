/*
 * Full-screen crop editor: shows the given bitmap in a CropImageView, with a row of crop presets
 * from DataUtil.getCropList that set the frame's mode or aspect ratio. Presets carry integer modes
 * 0 to 8 that the click handler maps onto crop modes and ratios. On OK, the crop is computed on an
 * IO thread, then the cropped bitmap is posted as MessageEvent 100 and the popup closes; back
 * closes it without posting anything.
 */
package com.belrerix.photoeditor.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.CropAdapter;
import com.belrerix.photoeditor.entity.CropEntity;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.utils.DataUtil;
import com.isseiaoki.simplecropview.CropImageView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import org.greenrobot.eventbus.EventBus;

public class EditCropPopup extends FullScreenPopupView implements View.OnClickListener {
    private RecyclerView rvCrop;
    private CropAdapter cropAdapter;
    private CropImageView cropImageView;
    /**
     * Image to crop, given at construction and loaded into the view in onCreate.
     */
    private Bitmap bitmap;

    public EditCropPopup(@NonNull Context context, Bitmap mBitmap) {
        super(context);
        bitmap = mBitmap;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cropImageView = findViewById(R.id.cropView);
        rvCrop = findViewById(R.id.rv_crop);
        rvCrop.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cropAdapter = new CropAdapter(DataUtil.getCropList());
        rvCrop.setAdapter(cropAdapter);
        cropImageView.setImageBitmap(bitmap);
        // The frame starts in the same mode that preset mode 0 selects.
        cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
        // Frame changes between presets animate over 300 ms.
        cropImageView.setAnimationDuration(300);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_ok).setOnClickListener(this);
        cropAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                cropAdapter.setIndex(position);
                CropEntity cropEntity = cropAdapter.getItem(position);
                // Modes outside 0 to 8 leave the current frame as it was, though setIndex has
                // already highlighted the tapped item.
                int mode = cropEntity.getMode();
                switch (mode) {
                    case 0:
                        cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                        break;
                    case 1:
                        cropImageView.setCropMode(CropImageView.CropMode.FREE);
                        break;
                    case 2:
                        cropImageView.setCropMode(CropImageView.CropMode.CUSTOM);
                        // Ratios are width to height, so CUSTOM with 1,1 is square, 2,3 is taller
                        // than wide and 3,2 is wider than tall.
                        cropImageView.setCustomRatio(1, 1);
                        break;
                    case 3:
                        cropImageView.setCropMode(CropImageView.CropMode.CUSTOM);
                        cropImageView.setCustomRatio(2, 3);
                        break;
                    case 4:
                        cropImageView.setCropMode(CropImageView.CropMode.CUSTOM);
                        cropImageView.setCustomRatio(3, 2);
                        break;
                    case 5:
                        // Modes 5 to 8 use the library's built-in ratio modes rather than a custom
                        // ratio.
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                        break;
                    case 6:
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                        break;
                    case 7:
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                        break;
                    case 8:
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.iv_ok:
                // Cropping runs off the main thread; posting and dismiss happen only in onSuccess,
                // so if the crop fails no event is sent and the popup stays open.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        return cropImageView.getCroppedBitmap();
                    }

                    @Override
                    public void onSuccess(Bitmap newBitmap) {
                        // Event 100 carries the cropped bitmap to whoever handles crops on the
                        // EventBus.
                        MessageEvent messageEvent = new MessageEvent(100);
                        messageEvent.setObj(newBitmap);
                        EventBus.getDefault().post(messageEvent);
                        dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_crop;
    }
}
