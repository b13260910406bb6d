/*
 * Shows the given bitmap on a full-screen doodle canvas. On it the user paints mosaic or a pattern
 * brush, erases, and undoes or redoes strokes, then posts the painted result. onCreate builds the
 * views, wraps the bitmap in an inner DoodleView subclass and attaches a touch detector, and
 * initListener hooks up the buttons, the size seek bar and the pen grid. The subclass overrides
 * setPen to pick each pen's color from the selected grid item, and overrides undo, redo, addItem
 * and clear to keep the icons' selected state in step with the library's item counts. Pressing ok
 * saves the canvas, whose onSaved callback posts the bitmap and dismisses the popup.
 */
package com.belrerix.photoeditor.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodlePath;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleSelectableItem;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.MosaicAdapter;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.utils.DataUtil;
import com.lxj.xpopup.impl.FullScreenPopupView;

import org.greenrobot.eventbus.EventBus;

public class EditMosaicPopup extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Source image; it is handed once to the doodle view in onCreate.
     */
    private Bitmap bitmap;
    private DoodleView mDoodleView;
    /**
     * The same object as mDoodleView, held through its IDoodle interface. It is assigned only
     * after the view is built, so the onReady callback and the wrapper's setPen depend on it being
     * set by the time they run.
     */
    private IDoodle mDoodle;
    private DoodleParams mDoodleParams;
    private DoodleOnTouchGestureListener mTouchGestureListener;
    /**
     * Selected state works as an enabled flag. Undo and redo clicks do nothing while their icon is
     * unselected, and the eraser icon's state marks whether the eraser pen is active.
     */
    private ImageView ivUndo, ivRedo, ivEraser;
    private FrameLayout doodleContainer;
    private AppCompatSeekBar sbSize;
    /**
     * Grid of pen choices; its current index decides which pattern bitmap the brush pen paints
     * with.
     */
    private MosaicAdapter mosaicAdapter;
    private RecyclerView rvMosaic;

    public EditMosaicPopup(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mDoodleParams = new DoodleParams();
        ivUndo = findViewById(R.id.iv_undo);
        ivRedo = findViewById(R.id.iv_redo);
        ivEraser = findViewById(R.id.iv_eraser);
        doodleContainer = findViewById(R.id.doodle_container);
        sbSize = findViewById(R.id.sb_size);
        rvMosaic = findViewById(R.id.rv_mosaic);
        // Five pen choices per row.
        rvMosaic.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mosaicAdapter = new MosaicAdapter(DataUtil.getMosaicList());
        rvMosaic.setAdapter(mosaicAdapter);

        // All three start off: nothing to undo or redo, and the eraser is inactive.
        ivUndo.setSelected(false);
        ivRedo.setSelected(false);
        ivEraser.setSelected(false);

        // The optimize-drawing flag comes from a default DoodleParams, as do the outside-drawing
        // flag and scale limits set below.
        mDoodleView = new DoodleViewWrapper(getContext(), bitmap, mDoodleParams.mOptimizeDrawing, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback) {
                // The saved bitmap leaves the popup through EventBus as a MessageEvent with code
                // 100, and the popup closes right after posting.
                MessageEvent msg = new MessageEvent(100);
                msg.setObj(bitmap);
                EventBus.getDefault().post(msg);
                dismiss();
            }

            @Override
            public void onReady(IDoodle doodle) {
                // setProgress clamps to the bar's max, so the starting size is 100, or the max if
                // that is smaller. Reading it back keeps size and bar equal, and setSize is called
                // here because the seek-bar listener ignores changes that are not from the user.
                sbSize.setProgress(100);
                mDoodle.setSize(sbSize.getProgress());

                // Starts on the mosaic pen, the pen the grid gives to position 0.
                mDoodle.setPen(DoodlePen.MOSAIC);
                mDoodle.setShape(DoodleShape.HAND_WRITE);
                mDoodle.setZoomerScale(1.8f);
                mDoodleView.enableZoomer(true);
            }
        });

        mDoodle = mDoodleView;
        // Both selection callbacks are empty, so this popup reacts to neither selection nor item
        // creation. The wrapper still uses this listener to clear its selected item on undo and
        // clear.
        mTouchGestureListener = new DoodleOnTouchGestureListener(mDoodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
            }

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
            }
        });
        DoodleTouchDetector detector = new DoodleTouchDetector(getContext(), mTouchGestureListener);
        mDoodleView.setDefaultTouchDetector(detector);
        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside);
        // The canvas fills the whole container.
        doodleContainer.addView(mDoodleView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mDoodle.setDoodleMinScale(mDoodleParams.mMinScale);
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale);

        initListener();
    }

    private void initListener() {
        // Back, ok, undo, redo and eraser all route to onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_ok).setOnClickListener(this);
        ivUndo.setOnClickListener(this);
        ivRedo.setOnClickListener(this);
        ivEraser.setOnClickListener(this);

        sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags resize the pen; programmatic setProgress calls such as the one
                // in onReady do not reach setSize through here.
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

        mosaicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index must be stored before setPen, because the wrapper's setPen reads the
                // selected item to build the brush's pattern color; in the other order the brush
                // would paint the previous item's pattern.
                mosaicAdapter.setIndex(position);
                // Position 0 paints mosaic. Every other position paints its item's pattern bitmap
                // through the brush pen.
                if (position == 0) {
                    mDoodle.setPen(DoodlePen.MOSAIC);
                } else {
                    mDoodle.setPen(DoodlePen.BRUSH);
                }

                // Choosing a pen from the grid leaves eraser mode.
                if (ivEraser.isSelected()) {
                    ivEraser.setSelected(false);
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
                mDoodle.save();
                break;
            case R.id.iv_undo:
                // An unselected undo icon means there is nothing to undo, so the click is dropped.
                if (!ivUndo.isSelected()) {
                    return;
                }
                mDoodle.undo();
                break;
            case R.id.iv_redo:
                if (!ivRedo.isSelected()) {
                    return;
                }
                // Redoes a single step per click.
                mDoodle.redo(1);
                break;
            case R.id.iv_eraser:
                // Leaving eraser mode restores a pen from the selected grid item: a custom item
                // gets the pattern brush, any other item gets mosaic.
                if (ivEraser.isSelected()) {
                    ivEraser.setSelected(false);
                    if (mosaicAdapter.getItem(mosaicAdapter.getIndex()).isCustom()) {
                        mDoodle.setPen(DoodlePen.BRUSH);
                    } else {
                        mDoodle.setPen(DoodlePen.MOSAIC);
                    }
                } else {
                    ivEraser.setSelected(true);
                    mDoodle.setPen(DoodlePen.ERASER);
                }
                break;
            default:
                break;
        }
    }

    /**
     * DoodleView subclass that ties the library's pen and history changes to this popup's icons
     * and grid selection.
     */
    private class DoodleViewWrapper extends DoodleView {

        public DoodleViewWrapper(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
            super(context, bitmap, optimizeDrawing, listener);
        }

        @Override
        public void setPen(IDoodlePen pen) {
            // After the base pen is set, the eraser icon is cleared and then selected again only
            // for the eraser pen, so every pen change, from any caller, keeps that icon in step.
            super.setPen(pen);
            ivEraser.setSelected(false);

            if (pen == DoodlePen.MOSAIC) {
                mDoodle.setColor(DoodlePath.getMosaicColor(mDoodle, 100));
            } else if (pen == DoodlePen.BRUSH) {
                // Decodes the selected item's drawable resource on every switch to the brush pen
                // and wraps it as a bitmap color, so strokes paint that pattern.
                Bitmap bitmap = ImageUtils.getBitmap(mosaicAdapter.getItem(mosaicAdapter.getIndex()).getResId());
                mDoodle.setColor(new DoodleColor(bitmap));
            } else if (pen == DoodlePen.ERASER) {
                ivEraser.setSelected(true);
            }
        }

        @Override
        public boolean undo() {
            // Clears any item selection held by the gesture listener before the item list changes.
            mTouchGestureListener.setSelectedItem(null);

            boolean undo = super.undo();
            // Icons are refreshed from the counts after the base call. For example, with one
            // stroke drawn the counts are 1 item and 0 redo; after undo they are 0 and 1, so the
            // undo icon turns off and redo turns on.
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
            return undo;
        }

        @Override
        public boolean redo(int steps) {
            // The same refresh follows a redo; redoing that single stroke gives 1 item and 0 redo,
            // turning undo on and redo off.
            boolean redo = super.redo(steps);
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

            return redo;
        }

        @Override
        public void clear() {
            super.clear();
            mTouchGestureListener.setSelectedItem(null);

            // After a clear both icons are turned off directly, without reading the counts.
            ivUndo.setSelected(false);
            ivRedo.setSelected(false);
        }

        @Override
        public void addItem(IDoodleItem newItem) {
            super.addItem(newItem);

            // Each newly drawn item arrives here, so refreshing from the counts turns undo on.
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
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_mosaic;
    }
}
