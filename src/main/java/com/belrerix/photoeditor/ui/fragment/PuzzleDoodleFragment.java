/*
 * Shows a background bitmap and lets the user draw or erase on a PaletteView laid over it, with a
 * brush color and a stroke size. The drawing layer is resized to the bitmap's aspect ratio, fitted
 * inside the container. The undo and redo icons' selected states follow PaletteView's canUndo and
 * canRedo through its callback, and the click handler also uses those states to decide whether an
 * undo or redo tap does anything. Results leave through the EventBus: back posts MessageEvent 111,
 * and OK posts 110 carrying the bitmap built from the PaletteView. initListener uses colorAdapter,
 * which initView creates, so initView has to run first.
 */
package com.belrerix.photoeditor.ui.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.ColorAdapter;
import com.belrerix.photoeditor.base.BaseFragment;
import com.belrerix.photoeditor.databinding.FragmentPuzzleDoodleBinding;
import com.belrerix.photoeditor.entity.ColorEntity;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.ui.popup.CustomColorPopup;
import com.belrerix.photoeditor.ui.view.PaletteView;
import com.belrerix.photoeditor.utils.DataUtil;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;

public class PuzzleDoodleFragment extends BaseFragment<FragmentPuzzleDoodleBinding> {
    /**
     * Background image drawn under the doodle; it stays null when the framework recreates the
     * fragment through the no-argument constructor.
     */
    private Bitmap bitmap;
    /**
     * Brush color list; a custom color from the popup sits at position 0.
     */
    private ColorAdapter colorAdapter;

    /** For the framework, which makes the fragment again when it restores the activity. */
    public PuzzleDoodleFragment() {
    }

    public PuzzleDoodleFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Kept across a rotation, with its bitmap, which is too large for the saved state.
        setRetainInstance(true);
    }

    public static PuzzleDoodleFragment newInstance(Bitmap bitmap) {
        return new PuzzleDoodleFragment(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Only replaces the field: an image already shown by initView is not updated.
     */
    public void setBitmap(Bitmap mBitmap) {
        this.bitmap = mBitmap;
    }

    @Override
    protected int loadView() {
        return R.layout.fragment_puzzle_doodle;
    }

    @Override
    protected FragmentPuzzleDoodleBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPuzzleDoodleBinding.inflate(inflater, container, false);
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mViewBinding.bgimage.setImageBitmap(bitmap);
        // Deferred with post so the container has been laid out; read earlier, its width and
        // height could still be 0.
        mViewBinding.doodleContainer.post(new Runnable() {
            @Override
            public void run() {
                // Made again after the process was killed, the fragment has no bitmap and stays
                // hidden; opening the doodle tool adds a new one.
                if (bitmap == null) {
                    return;
                }
                // The larger ratio makes the bitmap fit on both axes: a 2000x1000 bitmap in a
                // 1000x800 container gives ratios 2.0 and 1.25, so scale is 2.0 and the layer
                // becomes 1000x500.
                float scale = Math.max(bitmap.getWidth() / (float) mViewBinding.doodleContainer.getWidth(),
                        bitmap.getHeight() / (float) mViewBinding.doodleContainer.getHeight());
                // Rounded up, so the layer is never a pixel smaller than the scaled bitmap.
                int width = (int) Math.ceil(bitmap.getWidth() / scale);
                int height = (int) Math.ceil(bitmap.getHeight() / scale);
                // New LinearLayout params replace the layer's existing ones, so only the computed
                // width and height apply.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                mViewBinding.doodleLayout.setLayoutParams(layoutParams);
            }
        });
        mViewBinding.rvColor.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(DataUtil.getBrushColor());
        mViewBinding.rvColor.setAdapter(colorAdapter);
        // Selected means "available" for undo and redo, and "on" for the eraser; all three start
        // off.
        mViewBinding.ivUndo.setSelected(false);
        mViewBinding.ivRedo.setSelected(false);
        mViewBinding.ivEraser.setSelected(false);
    }

    @Override
    public void initListener(View view) {
        mViewBinding.ivUndo.setOnClickListener(this);
        mViewBinding.ivRedo.setOnClickListener(this);
        mViewBinding.ivEraser.setOnClickListener(this);
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivOk.setOnClickListener(this);
        mViewBinding.ivColorCustom.setOnClickListener(this);
        mViewBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // One slider drives both tools, in dp turned into pixels, so a progress of 3 gives
                // 6 px pen and eraser widths on a density-2 screen.
                mViewBinding.paletteView.setPenRawSize(SizeUtils.dp2px(progress));
                mViewBinding.paletteView.setEraserSize(SizeUtils.dp2px(progress));
                // Re-applies the mode that matches the eraser icon, so changing the size never
                // switches tools.
                if (mViewBinding.ivEraser.isSelected()) {
                    mViewBinding.paletteView.setMode(PaletteView.Mode.ERASER);
                } else {
                    mViewBinding.paletteView.setMode(PaletteView.Mode.DRAW);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Set after the listener is attached, so the starting size of 3 reaches the PaletteView
        // through onProgressChanged.
        mViewBinding.sbSize.setProgress(3);
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Highlights the tapped color, then gives that item's color to the pen.
                colorAdapter.setIndex(position);
                mViewBinding.paletteView.setPenColor(colorAdapter.getItem(position).getColor());
            }
        });
        mViewBinding.paletteView.setCallback(new PaletteView.Callback() {
            @Override
            public void onUndoRedoStatusChanged() {
                // Keeps the icons in step with PaletteView's history after each change, since
                // onClick trusts these states.
                if (mViewBinding.paletteView.canUndo()) {
                    mViewBinding.ivUndo.setSelected(true);
                } else {
                    mViewBinding.ivUndo.setSelected(false);
                }
                if (mViewBinding.paletteView.canRedo()) {
                    mViewBinding.ivRedo.setSelected(true);
                } else {
                    mViewBinding.ivRedo.setSelected(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving resets the eraser to drawing, so the tool opens in draw mode next time;
            // event 111 carries no payload.
            case R.id.iv_back:
                mViewBinding.ivEraser.setSelected(false);
                mViewBinding.paletteView.setMode(PaletteView.Mode.DRAW);
                EventBus.getDefault().post(new MessageEvent(111));
                break;
            case R.id.iv_undo: //撤销
                // An unselected icon means there is nothing to undo, and the tap is ignored.
                if (!mViewBinding.ivUndo.isSelected()) return;
                mViewBinding.paletteView.undo();
                break;
            case R.id.iv_redo: //下一步
                // Same gate as undo, using the redo icon's state.
                if (!mViewBinding.ivRedo.isSelected()) return;
                mViewBinding.paletteView.redo();
                break;
            case R.id.iv_eraser: //橡皮
                // Toggles the eraser: the icon's selected state and the PaletteView mode are
                // always flipped together.
                if (mViewBinding.ivEraser.isSelected()) {
                    mViewBinding.ivEraser.setSelected(false);
                    mViewBinding.paletteView.setMode(PaletteView.Mode.DRAW);
                } else {
                    mViewBinding.ivEraser.setSelected(true);
                    mViewBinding.paletteView.setMode(PaletteView.Mode.ERASER);
                }
                break;
            case R.id.iv_ok:
                // Drawing mode is restored before the result bitmap is built and posted with event
                // 110.
                mViewBinding.ivEraser.setSelected(false);
                mViewBinding.paletteView.setMode(PaletteView.Mode.DRAW);
                MessageEvent messageEvent = new MessageEvent(110);
                messageEvent.setObj(mViewBinding.paletteView.buildBitmap());
                EventBus.getDefault().post(messageEvent);
                break;
            case R.id.iv_color_custom://自定义颜色
                // A new popup is built for each tap; the listener can be attached after show
                // because it is only read when confirm is tapped.
                CustomColorPopup customColorPopup = new CustomColorPopup(getContext());
                new XPopup.Builder(getContext())
                        .enableDrag(true)
                        .hasShadowBg(false)
                        .asCustom(customColorPopup)
                        .show();
                customColorPopup.setOnConfirmClickListener(new CustomColorPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(int color) {
                        // Looks for an entry with exactly the same ARGB value, so a custom pick
                        // that matches a preset selects that preset.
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
                            // Without a match, the color goes in slot 0, replacing an earlier
                            // custom entry there rather than growing the list, and slot 0 is
                            // selected.
                            if (colorAdapter.getItem(0).isCustom()) {
                                colorAdapter.setData(0, new ColorEntity(color, true));
                            } else {
                                colorAdapter.addData(0, new ColorEntity(color, true));
                            }
                            colorAdapter.setIndex(0);
                        }
                        // The pen gets the confirmed color whether it matched a preset or was
                        // added.
                        mViewBinding.paletteView.setPenColor(color);
                    }
                });
                break;
        }
    }
}
