/*
 * Lets the user draw over a bitmap in a full-screen popup, choosing pen, shape, stroke size and
 * color. On save it posts the result as a MessageEvent with code 100 on the default EventBus and
 * then dismisses. onCreate builds the doodle view, its gesture detector and the color list, and
 * initListener routes toolbar taps to onClick. The inner DoodleViewWrapper is the view that
 * mDoodle and mDoodleView both point to, and its overrides keep the toolbar's selected states and
 * borders matched to the doodle state. Seek bar range, pen, shape and color are applied only when
 * the doodle reports it is ready, and puzzle mode pins the scale to 1.
 */
package com.belrerix.photoeditor.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.core.IDoodleShape;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.ColorAdapter;
import com.belrerix.photoeditor.entity.ColorEntity;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.utils.DataUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc:编辑涂鸦弹框
 */
public class EditDoodlePopup extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Source image given to the doodle view; inside onSaved the parameter of the same name shadows
     * it and holds the drawn result.
     */
    private Bitmap bitmap;
    //涂鸦容器
    private FrameLayout doodleContainer;
    /**
     * The selected state of the undo and redo buttons acts as an enabled flag: onClick ignores
     * taps while unselected, and the wrapper sets it from the item and redo counts.
     */
    private ImageView ivUndo;
    private ImageView ivRedo;
    private ImageView ivEraser;
    /**
     * Its range and starting value are set in onReady as multiples of the doodle's unit size.
     */
    private AppCompatSeekBar sbSize;
    private RecyclerView rvColor;
    /**
     * Its index marks the active color, and custom colors are kept at position 0.
     */
    private ColorAdapter colorAdapter;

    //涂鸦View
    private IDoodle mDoodle;
    /**
     * Default parameters; only mZoomerScale and mIsDrawableOutside are read from them.
     */
    private DoodleParams mDoodleParams;
    private DoodleView mDoodleView;
    private DoodleOnTouchGestureListener mTouchGestureListener;
    //是否拼图模式
    private boolean isPuzzle = false;


    public EditDoodlePopup(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.isPuzzle = false;
    }

    /**
     * With isPuzzle true, onReady fixes both scale bounds at 1, the freehand zoomer stays off, and
     * confirm goes through saveDoddle.
     */
    public EditDoodlePopup(Context context, Bitmap bitmap, boolean isPuzzle) {
        super(context);
        this.bitmap = bitmap;
        this.isPuzzle = isPuzzle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Created before the doodle view so that onReady can read mZoomerScale from it.
        mDoodleParams = new DoodleParams();

        ivUndo = findViewById(R.id.iv_undo);
        ivRedo = findViewById(R.id.iv_redo);
        ivEraser = findViewById(R.id.iv_eraser);
        doodleContainer = findViewById(R.id.doodle_container);
        sbSize = findViewById(R.id.sb_size);
        //初始化颜色列表
        rvColor = findViewById(R.id.rv_color);
        rvColor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(DataUtil.getBrushColor());
        rvColor.setAdapter(colorAdapter);

        // Nothing has been drawn yet, so undo and redo start disabled and the eraser starts off.
        ivUndo.setSelected(false);
        ivRedo.setSelected(false);
        ivEraser.setSelected(false);

        // Drawing is not optimized and onReady turns edit mode off. The wrapper below keeps the
        // undo, redo, eraser and shape buttons in sync with the doodle state.
        mDoodleView = new DoodleViewWrapper(getContext(), bitmap, false, new IDoodleListener() {
            // Posts event code 100 carrying the rendered bitmap and closes the popup.
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable runnable) {
                //保存图片，发送通知回调
                MessageEvent doodleSaveEvent = new MessageEvent(100);
                doodleSaveEvent.setObj(bitmap);
                EventBus.getDefault().post(doodleSaveEvent);
                dismiss();
            }

            @Override
            public void onReady(IDoodle doodle) {
                mDoodleView.setEditMode(false);
                //初始化控制栏
                sbSize.setMin((int) (1 * mDoodle.getUnitSize()));
                // For example, a unit size of 2.0 gives a range of 2 to 50 with a start of 6.
                sbSize.setMax((int) (25 * mDoodle.getUnitSize()));
                sbSize.setProgress((int) (3 * mDoodle.getUnitSize()));
                // The size is set explicitly because the seek bar listener only passes on user
                // drags, so the setProgress call above does not reach the doodle.
                mDoodle.setSize(sbSize.getProgress());
                // These calls go through the wrapper's overrides, which clear the eraser flag and
                // put the border on the freehand button.
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.HAND_WRITE);
                // Starts with whichever color the adapter currently has indexed.
                DoodleColor color = new DoodleColor(colorAdapter.getItem(colorAdapter.getIndex()).getColor());
                mDoodle.setColor(color);

                mDoodle.setZoomerScale(mDoodleParams.mZoomerScale);
                if (isPuzzle) {//拼图模式不允许缩放
                    // These replace the 1 to 5 bounds that onCreate sets, so the puzzle image
                    // cannot be zoomed.
                    mDoodle.setDoodleMaxScale(1);
                    mDoodle.setDoodleMinScale(1);
                }
            }
        });
        // Calls made through mDoodle or mDoodleView reach the same wrapper overrides.
        mDoodle = mDoodleView;
        // The selection callbacks are empty; the listener is kept so that undo and clear can drop
        // any selected item.
        mTouchGestureListener = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {

            }

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {

            }
        });

        final DoodleTouchDetector detector = new DoodleTouchDetector(getContext(), mTouchGestureListener);
        mDoodleView.setDefaultTouchDetector(detector);

        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside);
        // The doodle view fills the container.
        doodleContainer.addView(mDoodleView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Zoom runs from 1x to 5x by default outside puzzle mode.
        mDoodle.setDoodleMinScale(1);
        mDoodle.setDoodleMaxScale(5);
        initListener();
    }

    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_ok).setOnClickListener(this);
        findViewById(R.id.iv_brush_line).setOnClickListener(this);
        findViewById(R.id.iv_brush_beeline).setOnClickListener(this);
        findViewById(R.id.iv_brush_rectangle).setOnClickListener(this);
        findViewById(R.id.iv_brush_circle).setOnClickListener(this);
        findViewById(R.id.iv_brush_arrow).setOnClickListener(this);
        findViewById(R.id.iv_color_custom).setOnClickListener(this);
        ivUndo.setOnClickListener(this);
        ivRedo.setOnClickListener(this);
        ivEraser.setOnClickListener(this);

        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                colorAdapter.setIndex(position);
                DoodleColor color = new DoodleColor(colorAdapter.getItem(position).getColor());
                mDoodle.setColor(color);
            }
        });

        sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user resize the stroke.
                if (fromUser) {
                    mDoodle.setSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            //返回，点击取消，不发送回调更新图片
            dismiss();
        } else if (vId == R.id.iv_ok) {
            //保存，点击确定，此时发送回调通知，更新图片
            if (isPuzzle) {
                //拼图模式下的保存是DoodleView自身的保存函数
                mDoodleView.saveDoddle();
            } else {
                // Outside puzzle mode the IDoodle save path is used.
                mDoodle.save();
            }
        } else if (vId == R.id.iv_undo) {
            //撤销
            if (!ivUndo.isSelected()) {
                return;
            }
            mDoodle.undo();
        } else if (vId == R.id.iv_redo) {
            //恢复
            if (!ivRedo.isSelected()) {
                return;
            }
            // Restores one step at a time.
            mDoodle.redo(1);
        } else if (vId == R.id.iv_eraser) {
            //橡皮擦
            if (ivEraser.isSelected()) {
                ivEraser.setSelected(false);
                mDoodle.setPen(DoodlePen.BRUSH);
            } else {
                ivEraser.setSelected(true);
                mDoodle.setPen(DoodlePen.ERASER);
            }
        } else if (vId == R.id.iv_brush_line) {
            // Each shape button also forces the brush pen, so choosing a shape leaves eraser mode.
            mDoodle.setPen(DoodlePen.BRUSH);
            mDoodle.setShape(DoodleShape.HAND_WRITE);
        } else if (vId == R.id.iv_brush_beeline) {
            mDoodle.setPen(DoodlePen.BRUSH);
            mDoodle.setShape(DoodleShape.LINE);
        } else if (vId == R.id.iv_brush_rectangle) {
            mDoodle.setPen(DoodlePen.BRUSH);
            mDoodle.setShape(DoodleShape.HOLLOW_RECT);
        } else if (vId == R.id.iv_brush_circle) {
            mDoodle.setPen(DoodlePen.BRUSH);
            mDoodle.setShape(DoodleShape.HOLLOW_CIRCLE);
        } else if (vId == R.id.iv_brush_arrow) {
            mDoodle.setPen(DoodlePen.BRUSH);
            mDoodle.setShape(DoodleShape.ARROW);
        } else if (vId == R.id.iv_color_custom) {
            final CustomColorPopup colorPopup = new CustomColorPopup(getContext());
            new XPopup.Builder(getContext())
                    .enableDrag(true)
                    .hasShadowBg(false)
                    .asCustom(colorPopup)
                    .show();
            colorPopup.setOnConfirmClickListener(new CustomColorPopup.OnConfirmClickListener() {
                @Override
                public void onConfirm(int color) {
                    // Linear search for a palette entry with the same color int. For example,
                    // picking blue from [red, blue] selects index 1 and adds nothing.
                    int index = -1;
                    for (int i = 0; i < colorAdapter.getData().size(); i++) {
                        if (color == colorAdapter.getData().get(i).getColor()) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        colorAdapter.setIndex(index);
                    } else {
                        // An unknown color replaces slot 0 if that slot is already custom, and is
                        // otherwise inserted there, shifting the others right. This way repeated
                        // custom picks reuse one slot instead of growing the list. The palette
                        // must not be empty.
                        ColorEntity firstColor = colorAdapter.getItem(0);
                        if (firstColor.isCustom()) {
                            colorAdapter.setData(0, new ColorEntity(color, true));
                        } else {
                            colorAdapter.addData(0, new ColorEntity(color, true));
                        }
                        colorAdapter.setIndex(0);
                    }

                    // The doodle color changes whether the entry was found or added.
                    mDoodle.setColor(new DoodleColor(color));
                }
            });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_doodle;
    }

    /**
     * Subclass of DoodleView whose overrides refresh the popup's buttons after each state change.
     * It reads the outer fields directly, so it only works inside this popup.
     */
    private class DoodleViewWrapper extends DoodleView {
        private Map<IDoodlePen, Integer> mBtnPenIds = new HashMap<>();
        /**
         * Maps each of the five shapes to its toolbar button id, for the single-selection border.
         */
        private Map<IDoodleShape, Integer> mBtnShapeIds;

        public DoodleViewWrapper(Context context, Bitmap bitmap, boolean optimizeDrawing, final IDoodleListener listener) {
            super(context, bitmap, optimizeDrawing, listener);
            mBtnPenIds.put(DoodlePen.BRUSH, R.id.iv_brush_line);
            mBtnPenIds.put(DoodlePen.ERASER, R.id.iv_eraser);

            mBtnShapeIds = new HashMap<>();
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.iv_brush_line);
            mBtnShapeIds.put(DoodleShape.LINE, R.id.iv_brush_beeline);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.iv_brush_circle);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.iv_brush_rectangle);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.iv_brush_arrow);
        }

        /**
         * Clears the eraser flag first, so any pen other than ERASER leaves it off. Choosing the
         * eraser forces freehand, which also moves the border to the freehand button.
         */
        @Override
        public void setPen(IDoodlePen pen) {
            super.setPen(pen);
            ivEraser.setSelected(false);
            if (pen == DoodlePen.ERASER) {
                ivEraser.setSelected(true);
                mDoodle.setShape(DoodleShape.HAND_WRITE);
            }
        }

        @Override
        public void setShape(IDoodleShape shape) {
            super.setShape(shape);
            if (shape == DoodleShape.HAND_WRITE) {
                if (!isPuzzle) {
                    //拼图模式下画笔禁止缩放
                    mDoodleView.enableZoomer(true);
                } else {
                    mDoodleView.enableZoomer(false);
                }
            } else {
                mDoodleView.enableZoomer(false);
            }

            // The shape must be one of the five mapped shapes, because the id lookup is unboxed to
            // int.
            setSingleSelected(mBtnShapeIds.values(), mBtnShapeIds.get(shape));
        }

        @Override
        public boolean undo() {
            // Drops any selected item before stepping back.
            mTouchGestureListener.setSelectedItem(null);
            boolean isUndo = super.undo();
            // Both buttons are recomputed from the counts. For example, 3 items undone once leaves
            // 2 items and 1 redo, so both stay enabled.
            if (getRedoItemCount() > 0) {
                ivRedo.setSelected(true);
            } else {
                ivRedo.setSelected(false);
            }
            if (getItemCount() > 0) {
                ivUndo.setSelected(true);
            } else {
                ivUndo.setSelected(false);
            }
            return isUndo;
        }

        @Override
        public boolean redo(int count) {
            // Redoing the last step leaves the redo count at 0, which disables redo while undo
            // stays enabled.
            boolean isRedo = super.redo(count);
            if (getRedoItemCount() > 0) {
                ivRedo.setSelected(true);
            } else {
                ivRedo.setSelected(false);
            }
            if (getItemCount() > 0) {
                ivUndo.setSelected(true);
            } else {
                ivUndo.setSelected(false);
            }
            return isRedo;
        }

        @Override
        public void clear() {
            // After clearing, there is nothing to undo or redo, so both buttons are disabled
            // without checking the counts.
            super.clear();
            mTouchGestureListener.setSelectedItem(null);
            ivUndo.setSelected(false);
            ivRedo.setSelected(false);
        }

        @Override
        public void addItem(IDoodleItem item) {
            // A new stroke is the usual way undo becomes enabled; the redo flag follows whatever
            // redo count DoodleView keeps after the add.
            super.addItem(item);
            if (getRedoItemCount() > 0) {
                ivRedo.setSelected(true);
            } else {
                ivRedo.setSelected(false);
            }
            if (getItemCount() > 0) {
                ivUndo.setSelected(true);
            } else {
                ivUndo.setSelected(false);
            }
        }


        /**
         * Gives the chosen id an accent border and every other id a transparent one. Each id must
         * be a RoundedImageView in the popup's layout.
         */
        private void setSingleSelected(Collection<Integer> ids, int selectedId) {
            for (int id : ids) {
                if (id == selectedId) {
                    RoundedImageView imageView = EditDoodlePopup.this.findViewById(id);
                    imageView.setBorderColor(ColorUtils.getColor(R.color.colorAccent));
                } else {
                    RoundedImageView imageView = EditDoodlePopup.this.findViewById(id);
                    imageView.setBorderColor(ColorUtils.getColor(R.color.transparent));
                }
            }
        }
    }
}
