/*
 * Arranges the photos handed over in the launching intent into a multi-cell collage and lets the
 * user restyle it before saving it as one picture. initView builds the views and adapters, and
 * initPuzzleView sets the first template's layout. initData then decodes every photo off the main
 * thread into the shared bitmaps list, and loadPhoto hands that list to the puzzle view. The
 * template, margin, background, doodle and text panels change the puzzle container in place.
 * Saving captures that container, writes a JPEG and a works record, and opens CompleteActivity.
 * initListener attaches to adapters created in initView, so initView has to run first.
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.models.puzzle.PuzzleLayout;
import com.huantansheng.easyphotos.models.puzzle.PuzzlePiece;
import com.huantansheng.easyphotos.models.puzzle.PuzzleUtils;
import com.huantansheng.easyphotos.models.puzzle.PuzzleView;
import com.huantansheng.easyphotos.models.puzzle.template.slant.NumberSlantLayout;
import com.huantansheng.easyphotos.models.puzzle.template.straight.NumberStraightLayout;
import com.huantansheng.easyphotos.setting.Setting;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.ColorAdapter;
import com.belrerix.photoeditor.adapter.PuzzleBgAdapter;
import com.belrerix.photoeditor.adapter.PuzzleTempalteAdapter;
import com.belrerix.photoeditor.adapter.TypefaceAdapter;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivityPuzzleBinding;
import com.belrerix.photoeditor.db.ImageWorksDbTool;
import com.belrerix.photoeditor.entity.ColorEntity;
import com.belrerix.photoeditor.entity.FontEntity;
import com.belrerix.photoeditor.entity.ImageWorksEntity;
import com.belrerix.photoeditor.entity.PuzzleBgEntity;
import com.belrerix.photoeditor.entity.PuzzleTemplate;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.ui.fragment.PuzzleDoodleFragment;
import com.belrerix.photoeditor.ui.popup.CustomColorPopup;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.belrerix.photoeditor.utils.DataUtil;
import com.belrerix.photoeditor.utils.GlideEngine;
import com.belrerix.sticker.BitmapStickerIcon;
import com.belrerix.sticker.DeleteIconEvent;
import com.belrerix.sticker.Sticker;
import com.belrerix.sticker.StickerView;
import com.belrerix.sticker.TextSticker;
import com.belrerix.sticker.ZoomIconEvent;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state is shared through fields: the decoded bitmaps per cell, the selected cell, the text
 * sticker being edited and the doodle result. Only one bottom panel is meant to be visible at a
 * time, and each handler hides the others through clearSelected, showMenu or dismissTextStyleView.
 */
public class PuzzleActivity extends BaseActivity<ActivityPuzzleBinding> {

    /**
     * Created lazily on the first doodle tap and reused for every later one.
     */
    private PuzzleDoodleFragment puzzleDoodleFragment;
    /**
     * Begun once in initView. A transaction can be committed only once, which is why it is used
     * only when the doodle fragment is first created.
     */
    private FragmentTransaction fragmentTransaction;

    private PuzzleTempalteAdapter tempalteAdapter;
    private ColorAdapter textColorAdapter;
    private ColorAdapter strokeColorAdapter;
    private PuzzleBgAdapter puzzleBgAdapter;
    private TypefaceAdapter typefaceAdapter;

    /**
     * Photos returned by the picker through the intent; their count fixes the number of cells in
     * every template offered.
     */
    private ArrayList<Photo> photos;
    /**
     * Number of chosen photos, passed to every layout lookup so the layout always has one cell per
     * photo.
     */
    private int fileCount;
    /**
     * Screen width in pixels, used as both width and height when decoding, so every piece bitmap
     * requested is square.
     */
    private int deviceWidth = 0;
    /**
     * Decoded photos, where index i is the photo for cell i. The whole list is re-added after
     * every layout change, and a replaced photo overwrites its slot, so the list always mirrors
     * what the cells show.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /** Cell of the piece last selected, whose photo iv_replace replaces. */
    private int selectedPosition;
    /**
     * Last doodle result received from onMessage. The previous one is recycled when a new one
     * arrives. The save handler declares a local of the same name, which hides this field there.
     */
    private Bitmap puzzleBitmap;

    /**
     * Inflates the generated binding; the base class exposes it as mViewBinding.
     */
    @Override
    protected ActivityPuzzleBinding getViewBinding() {
        return ActivityPuzzleBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads the photo list, hides every panel except the feature bar, and configures the puzzle
     * view. It then builds each RecyclerView with its adapter. The template adapter must exist
     * before initPuzzleView, which reads its first item.
     */
    @Override
    public void initView(View view) {
        // A null extra would fail on the next line. Every later count depends on this list's size.
        photos = getIntent().getParcelableArrayListExtra("keyOfEasyPhotosResult");
        fileCount = photos.size();

        // Start state: only the feature bar shows. The template, margin, background, doodle, text
        // and piece-menu areas stay hidden until their trigger is tapped.
        mViewBinding.featuresContainer.setVisibility(View.VISIBLE);
        mViewBinding.templateContainer.setVisibility(View.GONE);
        mViewBinding.marginContainer.setVisibility(View.GONE);
        mViewBinding.backgroundContainer.setVisibility(View.GONE);
        mViewBinding.ivDoodle.setVisibility(View.GONE);
        mViewBinding.stickerText.setVisibility(View.GONE);
        mViewBinding.stickerText.setVisibility(View.GONE);
        mViewBinding.textContainer.setVisibility(View.GONE);
        mViewBinding.flDoodle.setVisibility(View.GONE);
        mViewBinding.clMenu.setVisibility(View.GONE);

        deviceWidth = ScreenUtils.getScreenWidth();

        // Pieces can be dragged and selected, but no divider or outer lines are drawn. Selection
        // lines and handle bars use the accent colour, and piece animations take 300 ms.
        mViewBinding.puzzleView.setTouchEnable(true);
        mViewBinding.puzzleView.setNeedDrawLine(false);
        mViewBinding.puzzleView.setNeedDrawOuterLine(false);
        mViewBinding.puzzleView.setLineSize(5);
        mViewBinding.puzzleView.setLineColor(ColorUtils.getColor(R.color.colorAccent));
        mViewBinding.puzzleView.setSelectedLineColor(ColorUtils.getColor(R.color.colorAccent));
        mViewBinding.puzzleView.setHandleBarColor(ColorUtils.getColor(R.color.colorAccent));
        mViewBinding.puzzleView.setAnimateDuration(300);

        mViewBinding.rvTemplate.setLayoutManager(new LinearLayoutManager(aty, RecyclerView.HORIZONTAL, false));
        // Only templates that have exactly fileCount cells are listed, so any template picked
        // later fits the loaded bitmaps.
        tempalteAdapter = new PuzzleTempalteAdapter(DataUtil.getPuzzleLayouts(fileCount));
        mViewBinding.rvTemplate.setAdapter(tempalteAdapter);

        // Backgrounds are shown four to a row.
        mViewBinding.rvBackground.setLayoutManager(new GridLayoutManager(aty, 4));
        puzzleBgAdapter = new PuzzleBgAdapter(DataUtil.getPuzzleBgList());
        mViewBinding.rvBackground.setAdapter(puzzleBgAdapter);

        // Must follow the template adapter setup above, because it takes the layout of item 0.
        initPuzzleView();

        setStickerAndLayerView();

        mViewBinding.rvTextColor.setLayoutManager(new LinearLayoutManager(aty, RecyclerView.HORIZONTAL, false));
        mViewBinding.rvStrokeColor.setLayoutManager(new LinearLayoutManager(aty, RecyclerView.HORIZONTAL, false));

        // Two adapter instances, so the text colour and stroke colour rows each keep their own
        // highlighted index and their own custom entry.
        textColorAdapter = new ColorAdapter(DataUtil.getBrushColor());
        strokeColorAdapter = new ColorAdapter(DataUtil.getBrushColor());

        mViewBinding.rvTextColor.setAdapter(textColorAdapter);
        mViewBinding.rvStrokeColor.setAdapter(strokeColorAdapter);

        mViewBinding.rvTypeface.setLayoutManager(new LinearLayoutManager(aty));

        typefaceAdapter = new TypefaceAdapter(DataUtil.getFontsList());
        mViewBinding.rvTypeface.setAdapter(typefaceAdapter);

        // Kept for the doodle fragment's first add, which is the only commit made with it.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
    }

    /**
     * Shows a loading state while every photo is decoded on an IO thread into bitmaps, in photo
     * order. On success the pieces are loaded. On failure the screen is closed, because the
     * collage cannot be built without its images.
     */
    @Override
    public void initData() {
        showLoading();

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {

                // Runs off the main thread. Index i of bitmaps ends up matching photos index i and
                // the cell it fills.
                for (int i = 0; i < fileCount; i++) {
                    Photo photo = photos.get(i);
                    Bitmap bitmap = getScaleBitmap(photo.filePath);
                    bitmaps.add(bitmap);
                }

                return null;
            }

            @Override
            public void onSuccess(Void result) {
                dismissLoading();
                // Posting puts loadPhoto behind work already queued for the main thread. That
                // includes the puzzle view's pending layout, so the pieces are added to a measured
                // view.
                mViewBinding.puzzleView.post(new Runnable() {
                    public void run() {
                        loadPhoto();
                    }
                });
            }

            @Override
            public void onFail(Throwable t) {
                // Loading is dismissed before the activity finishes so no dialog is left open.
                super.onFail(t);
                dismissLoading();
                finishActivity();
            }
        });
    }

    /**
     * Wires every button to onClick and attaches the item, seek bar, soft keyboard and font
     * listeners. Each text-style listener writes into mTextSticker only while a sticker is being
     * edited; otherwise it just moves the row's highlight.
     */
    @Override
    public void initListener(View container) {
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.btnSave.setOnClickListener(this);
        mViewBinding.editFeatures1.setOnClickListener(this);
        mViewBinding.editFeatures2.setOnClickListener(this);
        mViewBinding.editFeatures3.setOnClickListener(this);
        mViewBinding.editFeatures4.setOnClickListener(this);
        mViewBinding.editFeatures5.setOnClickListener(this);

        mViewBinding.ivTemplateBack.setOnClickListener(this);
        mViewBinding.ivTemplateOk.setOnClickListener(this);
        mViewBinding.ivMarginBack.setOnClickListener(this);
        mViewBinding.ivMarginOk.setOnClickListener(this);
        mViewBinding.ivBackgroundBack.setOnClickListener(this);
        mViewBinding.ivBackgroundOk.setOnClickListener(this);
        mViewBinding.ivTextBack.setOnClickListener(this);
        mViewBinding.ivTextOk.setOnClickListener(this);

        mViewBinding.toolKeyboard.setOnClickListener(this);
        mViewBinding.toolStyle.setOnClickListener(this);
        mViewBinding.toolTypeface.setOnClickListener(this);

        mViewBinding.tvBold.setOnClickListener(this);
        mViewBinding.tvItalic.setOnClickListener(this);
        mViewBinding.tvUnderline.setOnClickListener(this);
        mViewBinding.tvAlignLeft.setOnClickListener(this);
        mViewBinding.tvAlignCenter.setOnClickListener(this);
        mViewBinding.tvAlignRight.setOnClickListener(this);

        mViewBinding.ivTextColorCustom.setOnClickListener(this);
        mViewBinding.ivTextColorClear.setOnClickListener(this);
        mViewBinding.ivStrokeColorClear.setOnClickListener(this);
        mViewBinding.ivStrokeColorCustom.setOnClickListener(this);
        mViewBinding.ivReplace.setOnClickListener(this);
        mViewBinding.ivRotate.setOnClickListener(this);
        mViewBinding.ivHorizontal.setOnClickListener(this);
        mViewBinding.ivVertical.setOnClickListener(this);
        mViewBinding.llContainer.setOnClickListener(this);

        // A template tap rebuilds the layout rather than reusing the stored instance. Slant
        // layouts map to type 0 and straight layouts to type 1, each with its own theme. For
        // example, a NumberStraightLayout with theme 2 becomes getPuzzleLayout(1, fileCount, 2).
        // Any other class falls through as type 0, theme 0. The bitmaps are then added again,
        // because the new layout starts without pieces.
        tempalteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                tempalteAdapter.setIndex(position);
                PuzzleTemplate item = tempalteAdapter.getItem(position);
                PuzzleLayout puzzleLayout = item.getPuzzleLayout();

                int type = 0;
                int theme = 0;
                if (puzzleLayout instanceof NumberSlantLayout) {
                    theme = ((NumberSlantLayout) puzzleLayout).getTheme();
                } else if (puzzleLayout instanceof NumberStraightLayout) {
                    type = 1;
                    theme = ((NumberStraightLayout) puzzleLayout).getTheme();
                }

                mViewBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, fileCount, theme));
                loadPhoto();
            }
        });

        // The progress value is used directly as the gap between pieces, and the label shows the
        // same number.
        mViewBinding.sbMargin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                mViewBinding.puzzleView.setPiecePadding(progress);
                mViewBinding.tvMargin.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Moves the bar to the padding set in initPuzzleView (5). The listener is already
        // attached, so if this changes the progress the label updates too.
        mViewBinding.sbMargin.setProgress((int) mViewBinding.puzzleView.getPiecePadding());

        // The progress value is used directly as the corner rounding of every piece, and the label
        // shows it.
        mViewBinding.sbRound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                mViewBinding.puzzleView.setPieceRadian(progress);
                mViewBinding.tvRound.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Applies the chosen drawable as the puzzle view's own background, which shows through the
        // gaps between pieces.
        puzzleBgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                puzzleBgAdapter.setIndex(position);
                PuzzleBgEntity item = puzzleBgAdapter.getItem(position);
                mViewBinding.puzzleView.setBackgroundResource(item.getResId());
            }
        });

        // The highlight moves even when no sticker is open; the colour reaches a sticker only
        // while mTextSticker is set.
        textColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                textColorAdapter.setIndex(position);
                if (mTextSticker != null) {
                    ColorEntity item = textColorAdapter.getItem(position);
                    mTextSticker.setTextColor(item.getColor());
                    mViewBinding.stickerText.invalidate();
                }
            }
        });

        // Picking any stroke colour also turns the stroke on, which iv_stroke_color_clear turns
        // off again.
        strokeColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                strokeColorAdapter.setIndex(position);
                if (mTextSticker != null) {
                    mTextSticker.setHasStroke(true);
                    ColorEntity item = strokeColorAdapter.getItem(position);
                    mTextSticker.setStrokeColor(item.getColor());
                    mViewBinding.stickerText.invalidate();
                }
            }
        });


        // Only user drags change the sticker. showTextStyleView sets the progress from the
        // sticker's own alpha, and that programmatic call must not write back. The label treats
        // 255 as 100% and truncates, so a progress of 128 gives (int)(50.19) = 50%.
        mViewBinding.sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (mTextSticker != null) {
                        mTextSticker.setAlpha(progress);
                        mViewBinding.stickerText.invalidate();
                    }
                }

                mViewBinding.tvAlpha.setText(((int) (progress / 255f * 100)) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // When the soft keyboard closes (height 0 or less), the panel switches back to the style
        // tab, so the area the keyboard covered is not left empty.
        KeyboardUtils.registerSoftInputChangedListener(aty, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height <= 0) {
                    mViewBinding.toolStyle.performClick();
                }
            }
        });

        // An empty resource path means the default typeface. Otherwise the font is loaded from
        // assets, with the default used if that yields null. Both the path and the name are stored
        // on the sticker so showTextStyleView can find the matching row later. resizeText runs
        // last because a new font changes the text's measured size.
        typefaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FontEntity item = typefaceAdapter.getItem(position);
                typefaceAdapter.setIndex(position);
                if (mTextSticker != null) {
                    if (!TextUtils.isEmpty(item.getRes())) {
                        Typeface typeface = Typeface.createFromAsset(getAssets(), item.getRes());
                        if (typeface != null) {
                            mTextSticker.setTypeface(typeface);
                        } else {
                            mTextSticker.setTypeface(Typeface.DEFAULT);
                        }
                    } else {
                        mTextSticker.setTypeface(Typeface.DEFAULT);
                    }
                    mTextSticker.setFontRes(item.getRes());
                    mTextSticker.setFontName(item.getName());
                    mTextSticker.resizeText();
                    mViewBinding.stickerText.invalidate();
                }
            }
        });
    }

    /**
     * Sets up the text sticker layer with a delete icon and a zoom icon, free movement and
     * constrained bounds. Tapping or double-tapping a text sticker opens its style panel and drops
     * any piece selection and piece menu. Moving or deleting a sticker, or tapping empty space,
     * closes the panel.
     */
    private void setStickerAndLayerView() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(aty, R.drawable.sticker_ic_close_white_18dp), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(aty, R.drawable.sticker_ic_scale_white_18dp), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        mViewBinding.stickerText.setIcons(Arrays.asList(deleteIcon, zoomIcon));
        mViewBinding.stickerText.setBackgroundColor(Color.TRANSPARENT);
        mViewBinding.stickerText.setLocked(false);
        mViewBinding.stickerText.setConstrained(true);
        mViewBinding.stickerText.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;

                    showTextStyleView(textSticker);
                    mViewBinding.puzzleView.clearHandling();
                    mViewBinding.clMenu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                dismissTextStyleView();
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerTouchedMove(@NonNull Sticker sticker) {
                dismissTextStyleView();
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;

                    showTextStyleView(textSticker);
                    mViewBinding.puzzleView.clearHandling();
                    mViewBinding.clMenu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStickerNotClicked() {
                mViewBinding.stickerText.clearCurrentStickerSelect();
                dismissTextStyleView();
            }
        });
    }

    /**
     * Makes the sticker the edit target and loads the panel from its state: text, alpha, the style
     * tab, and the highlights for text colour, stroke colour and font. A row with no match gets
     * index -1, which leaves it unhighlighted.
     */
    private void showTextStyleView(TextSticker textSticker) {
        mTextSticker = textSticker;

        mViewBinding.textContainer.setVisibility(View.VISIBLE);
        // A tap on another sticker comes here again with the panel open, so the watcher is taken
        // off first and is never added twice.
        mViewBinding.etInput.removeTextChangedListener(editTextWatcher);
        mViewBinding.etInput.setText(mTextSticker.getText());
        mViewBinding.etInput.addTextChangedListener(editTextWatcher);

        // Set programmatically, so the alpha listener skips the sticker and only refreshes the
        // percentage label.
        mViewBinding.sbAlpha.setProgress(mTextSticker.getAlpha());

        // Every opening of the panel starts on the style tab, whichever tab was last shown.
        mViewBinding.toolStyle.performClick();

        int selectColorPosition = -1;
        // Matching is by exact ARGB value. A custom colour that is no longer in the list leaves
        // the row unhighlighted.
        for (int i = 0; i < textColorAdapter.getData().size(); i++) {
            if (mTextSticker.getColor() == textColorAdapter.getData().get(i).getColor()) {
                selectColorPosition = i;
                break;
            }
        }
        textColorAdapter.setIndex(selectColorPosition);

        // A stroke colour is highlighted only when the stroke is on, because a colour may still be
        // stored after the stroke was cleared.
        if (mTextSticker.isHasStroke()) {
            selectColorPosition = -1;
            for (int i = 0; i < strokeColorAdapter.getData().size(); i++) {
                if (mTextSticker.getStrokeColor() == strokeColorAdapter.getData().get(i).getColor()) {
                    selectColorPosition = i;
                    break;
                }
            }

            strokeColorAdapter.setIndex(selectColorPosition);
        }else {
            strokeColorAdapter.setIndex(-1);
        }

        // TextUtils.equals treats two nulls as equal, so a sticker with no stored font matches a
        // row whose resource is also null. The variable is reused here for the font index.
        selectColorPosition = -1;
        for (int i = 0; i < typefaceAdapter.getData().size(); i++) {
            if (TextUtils.equals(mTextSticker.getFontRes(), typefaceAdapter.getData().get(i).getRes())) {
                selectColorPosition = i;
                break;
            }
        }
        typefaceAdapter.setIndex(selectColorPosition);
    }

    /**
     * Clearing mTextSticker turns every style handler into a no-op. Removing the watcher keeps
     * later edits in the field from reaching any sticker, and the keyboard is hidden with the
     * panel.
     */
    private void dismissTextStyleView() {
        mTextSticker = null;
        mViewBinding.textContainer.setVisibility(View.GONE);
        mViewBinding.etInput.removeTextChangedListener(editTextWatcher);
        hideSoftInput();
    }

    /**
     * After each edit the full field text is copied into the sticker and the sticker is resized to
     * fit, so the sticker follows the field on every keystroke.
     */
    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mTextSticker != null) {
                mTextSticker.setText(s.toString());
                mTextSticker.resizeText();
                mViewBinding.stickerText.invalidate();
            }
        }
    };

    /**
     * Sticker the text panel is editing; it is null whenever the panel is closed, and every
     * handler checks for that.
     */
    private TextSticker mTextSticker;

    /**
     * EventBus delivers on the main thread, so the views can be changed directly. Event 110
     * carries a finished doodle bitmap in its object. It is shown in ivDoodle and the doodle frame
     * is closed. Event 111 only closes the frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent messageEvent) {
        switch (messageEvent.getEventId()) {
            case 110: {
                // The previous doodle bitmap is recycled before the field is overwritten; its view
                // is given the new bitmap on the next lines.
                recycledBitmap(puzzleBitmap);
                puzzleBitmap = (Bitmap) messageEvent.getObj();
                mViewBinding.ivDoodle.setImageBitmap(puzzleBitmap);
                mViewBinding.ivDoodle.setVisibility(View.VISIBLE);
                mViewBinding.flDoodle.setVisibility(View.GONE);
            }
            break;
            case 111:
                mViewBinding.flDoodle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Adds every decoded bitmap in list order. It is called after each setPuzzleLayout, because a
     * new layout starts without pieces.
     */
    private void loadPhoto() {
        mViewBinding.puzzleView.addPieces(bitmaps);
    }

    /**
     * Derives type and theme from the first listed template in the same way as the template
     * listener, with a padding of 5 applied first. A piece selection stores the cell index for
     * iv_replace and opens the piece menu; a null selection hides the menu.
     */
    private void initPuzzleView() {
        PuzzleLayout puzzleLayout = tempalteAdapter.getItem(0).getPuzzleLayout();
        int theme = 0;
        int type = 0;
        if (puzzleLayout instanceof NumberSlantLayout) {
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            type = 1;
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }

        mViewBinding.puzzleView.setPiecePadding(5);
        mViewBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, fileCount, theme));
        mViewBinding.puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece puzzlePiece, int position) {
                if (puzzlePiece != null) {
                    selectedPosition = position;
                    showMenu();
                } else {
                    mViewBinding.clMenu.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The piece menu shares its space with the three editing panels, so opening it hides them.
     */
    private void showMenu() {
        mViewBinding.clMenu.setVisibility(View.VISIBLE);
        mViewBinding.templateContainer.setVisibility(View.GONE);
        mViewBinding.marginContainer.setVisibility(View.GONE);
        mViewBinding.backgroundContainer.setVisibility(View.GONE);
    }

    /**
     * Drops sticker and piece selection and hides the piece menu. Every feature button calls this
     * before opening its own panel.
     */
    private void clearSelected() {
        mViewBinding.stickerText.clearCurrentStickerSelect();
        mViewBinding.puzzleView.clearHandling();
        mViewBinding.clMenu.setVisibility(View.GONE);
    }

    /**
     * Dispatches every click by view id, from saving, the feature and panel buttons and the text
     * tools to the piece tools.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.btn_save:
                // A second tap inside the double-click window is ignored, so one save does not
                // start two writes.
                if (CountDownUtil.isDoubleClick())
                    return;
                // Selection is cleared first so the capture is taken with no piece or sticker
                // selected and with the piece menu hidden.
                clearSelected();
                showLoading();
                // The whole puzzle container is captured, including the background, pieces, the
                // doodle overlay and text stickers, on the main thread that draws them. Its size
                // is the container's on-screen size in pixels.
                Bitmap puzzleBitmap = ImageUtils.view2Bitmap(mViewBinding.puzzleContainer);
                // Saving and the database insert run on an IO thread. The recorded width and
                // height are those of the captured bitmap, not of any source photo.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<ImageWorksEntity>() {
                    @Override
                    public ImageWorksEntity doInBackground() throws Throwable {
                        File file = BitmapUtil.save2Album(puzzleBitmap, Bitmap.CompressFormat.JPEG, false);
                        ImageWorksEntity entity = new ImageWorksEntity();
                        entity.setImagePath(file.getAbsolutePath());
                        entity.setImageType("pintu");
                        entity.setWidth(puzzleBitmap.getWidth());
                        entity.setHeight(puzzleBitmap.getHeight());
                        // The file length is turned into a readable size string with two decimal
                        // places.
                        entity.setImageSize(ConvertUtils.byte2FitMemorySize(FileUtils.getFileLength(file.getAbsolutePath()), 2));
                        entity.setModifyTime(TimeUtils.getNowMills());
                        ImageWorksDbTool.add(entity);

                        return entity;
                    }

                    @Override
                    public void onSuccess(ImageWorksEntity entity) {
                        dismissLoading();
                        Intent intent = new Intent(aty, CompleteActivity.class);
                        intent.putExtra("image_info", entity);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // On failure only the loading state is removed; the user stays in the
                        // editor and can try again.
                        super.onFail(t);
                        dismissLoading();
                    }
                });
                break;
            case R.id.edit_features_1:
                // Each feature button clears selection before opening its panel, so the piece menu
                // and panel do not show together.
                clearSelected();
                mViewBinding.templateContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.edit_features_2:
                clearSelected();
                mViewBinding.marginContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.edit_features_3:
                clearSelected();
                mViewBinding.backgroundContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.edit_features_4: {
                clearSelected();
                // The fragment is built only once, using the snapshot taken at that first tap;
                // later taps only show its frame again.
                Bitmap doodleBitmap = ImageUtils.view2Bitmap(mViewBinding.puzzleContainer);

                if (puzzleDoodleFragment == null) {
                    puzzleDoodleFragment = new PuzzleDoodleFragment(doodleBitmap);
                    fragmentTransaction.add(R.id.fl_doodle, puzzleDoodleFragment); // 将fragment布局到容器中
                    fragmentTransaction.commit(); // 提交事务
                }

                mViewBinding.flDoodle.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.edit_features_5:
                clearSelected();
                mViewBinding.stickerText.setVisibility(View.VISIBLE);
                // Each tap adds another white, centred sticker of size 18 with placeholder text.
                // resizeText runs before adding so the sticker's bounds fit that text.
                TextSticker textSticker = new TextSticker(aty, "点击编辑文字");
                textSticker.setText("点击编辑文字");
                textSticker.setTextColor(Color.WHITE);
                textSticker.setCurTextSize(18);
                textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                textSticker.resizeText();
                mViewBinding.stickerText.addSticker(textSticker);
                break;

            // Back and OK both only hide the panel. Template, margin and background changes are
            // applied as they are made, so neither button undoes or commits anything.
            case R.id.iv_template_back:
                mViewBinding.templateContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_template_ok:
                mViewBinding.templateContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_margin_back:
                mViewBinding.marginContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_margin_ok:
                mViewBinding.marginContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_background_back:
                mViewBinding.backgroundContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_background_ok:
                mViewBinding.backgroundContainer.setVisibility(View.GONE);
                break;
            // Both buttons close the text panel; style edits were already written into the sticker
            // as they were made.
            case R.id.iv_text_back:
                dismissTextStyleView();
                break;
            case R.id.iv_text_ok:
                dismissTextStyleView();
                break;
            // The cursor moves to the end of the text before the keyboard opens, so typing
            // appends.
            case R.id.tool_keyboard:
                mViewBinding.toolKeyboard.setSelected(true);
                mViewBinding.toolStyle.setSelected(false);
                mViewBinding.toolTypeface.setSelected(false);
                mViewBinding.etInput.setSelection(mViewBinding.etInput.getText().length());
                KeyboardUtils.showSoftInput(mViewBinding.etInput);
                break;
            // The style and font tabs swap which of the two areas is visible and move the selected
            // state between the three tab buttons.
            case R.id.tool_style:
                mViewBinding.toolKeyboard.setSelected(false);
                mViewBinding.toolStyle.setSelected(true);
                mViewBinding.toolTypeface.setSelected(false);
                mViewBinding.styleContainer.setVisibility(View.VISIBLE);
                mViewBinding.rvTypeface.setVisibility(View.GONE);
                break;
            case R.id.tool_typeface:
                mViewBinding.toolKeyboard.setSelected(false);
                mViewBinding.toolStyle.setSelected(false);
                mViewBinding.toolTypeface.setSelected(true);
                mViewBinding.styleContainer.setVisibility(View.GONE);
                mViewBinding.rvTypeface.setVisibility(View.VISIBLE);
                break;
            // Bold, italic and underline each toggle the sticker's current flag. resizeText
            // follows because the change can alter the text's measured width.
            case R.id.tv_bold:
                if (mTextSticker != null) {
                    if (mTextSticker.isFakeBoldText) {
                        mTextSticker.setFakeBoldText(false);
                    } else {
                        mTextSticker.setFakeBoldText(true);
                    }
                    mTextSticker.resizeText();
                    mViewBinding.stickerText.invalidate();
                }
                break;
            case R.id.tv_italic:
                if (mTextSticker != null) {
                    if (mTextSticker.isItalic) {
                        mTextSticker.setItalic(false);
                    } else {
                        mTextSticker.setItalic(true);
                    }
                    mTextSticker.resizeText();
                    mViewBinding.stickerText.invalidate();
                }
                break;
            case R.id.tv_underline:
                if (mTextSticker != null) {
                    if (mTextSticker.isUnderline) {
                        mTextSticker.setUnderline(false);
                    } else {
                        mTextSticker.setUnderline(true);
                    }
                    mTextSticker.resizeText();
                    mViewBinding.stickerText.invalidate();
                }
                break;
            // ALIGN_NORMAL and ALIGN_OPPOSITE give left and right alignment for left-to-right
            // text, and ALIGN_CENTER gives centre alignment.
            case R.id.tv_align_left:
                if (mTextSticker != null) {
                    mTextSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                    mTextSticker.resizeText();
                    mViewBinding.stickerText.invalidate();
                }
                break;
            case R.id.tv_align_center:
                if (mTextSticker != null) {
                    mTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    mTextSticker.resizeText();
                    mViewBinding.stickerText.invalidate();
                }
                break;
            case R.id.tv_align_right:
                if (mTextSticker != null) {
                    mTextSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                    mTextSticker.resizeText();
                    mViewBinding.stickerText.invalidate();
                }
                break;
            // The confirm listener is attached right after show; confirmation needs a later user
            // tap, so the order does not matter. A colour already in the list is only highlighted.
            // Otherwise slot 0 holds the single custom entry: an existing custom item there is
            // replaced, or a new one is inserted. For example, [red, blue] plus green gives
            // [green*, red, blue], and then purple gives [purple*, red, blue].
            case R.id.iv_text_color_custom: {
                CustomColorPopup customColorPopup = new CustomColorPopup(aty);
                new XPopup.Builder(aty)
                        .enableDrag(true)
                        .hasShadowBg(false)
                        .asCustom(customColorPopup)
                        .show();
                customColorPopup.setOnConfirmClickListener(new CustomColorPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(int color) {

                        int selectColorPosition = -1;
                        for (int i = 0; i < textColorAdapter.getData().size(); i++) {
                            if (color == textColorAdapter.getData().get(i).getColor()) {
                                selectColorPosition = i;
                                break;
                            }
                        }

                        if (selectColorPosition != -1) {
                            textColorAdapter.setIndex(selectColorPosition);
                        } else {
                            if (textColorAdapter.getItem(0).isCustom()) {
                                textColorAdapter.setData(0, new ColorEntity(color, true));
                            } else {
                                textColorAdapter.addData(0, new ColorEntity(color, true));
                            }
                            textColorAdapter.setIndex(0);
                        }

                        if (mTextSticker != null) {
                            mTextSticker.setTextColor(color);
                            mViewBinding.stickerText.invalidate();
                        }
                    }
                });
            }

            break;
            // Resets the text colour to white and highlights the white row, or no row if white is
            // not in the list.
            case R.id.iv_text_color_clear: {
                int colorClearPosition = -1;
                for (int i = 0; i < textColorAdapter.getData().size(); i++) {
                    if (Color.WHITE == textColorAdapter.getData().get(i).getColor()) {
                        colorClearPosition = i;
                        break;
                    }
                }
                textColorAdapter.setIndex(colorClearPosition);

                if (mTextSticker != null) {
                    mTextSticker.setTextColor(Color.WHITE);
                    mViewBinding.stickerText.invalidate();
                }
            }
            break;
            // Turns the stroke off and clears the highlight; the stroke colour stays stored on the
            // sticker.
            case R.id.iv_stroke_color_clear: {
                strokeColorAdapter.setIndex(-1);

                if (mTextSticker != null) {
                    mTextSticker.setHasStroke(false);
                    mViewBinding.stickerText.invalidate();
                }
            }
            break;
            // Same list handling as the custom text colour, applied to the stroke row. Confirming
            // also turns the stroke on.
            case R.id.iv_stroke_color_custom: {
                CustomColorPopup customColorPopup = new CustomColorPopup(aty);
                new XPopup.Builder(aty)
                        .enableDrag(true)
                        .hasShadowBg(false)
                        .asCustom(customColorPopup)
                        .show();
                customColorPopup.setOnConfirmClickListener(new CustomColorPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(int color) {
                        int selectColorPosition = -1;
                        for (int i = 0; i < strokeColorAdapter.getData().size(); i++) {
                            if (color == strokeColorAdapter.getData().get(i).getColor()) {
                                selectColorPosition = i;
                                break;
                            }
                        }

                        if (selectColorPosition != -1) {
                            strokeColorAdapter.setIndex(selectColorPosition);
                        } else {
                            if (strokeColorAdapter.getItem(0).isCustom()) {
                                strokeColorAdapter.setData(0, new ColorEntity(color, true));
                            } else {
                                strokeColorAdapter.addData(0, new ColorEntity(color, true));
                            }
                            strokeColorAdapter.setIndex(0);
                        }

                        if (mTextSticker != null) {
                            mTextSticker.setHasStroke(true);
                            mTextSticker.setStrokeColor(color);
                            mViewBinding.stickerText.invalidate();
                        }
                    }
                });
            }
            break;
            // Opens the album for a single photo with its puzzle and clean menus turned off.
            case R.id.iv_replace:
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .setCount(1)
                        .setCameraLocation(0)
                        .start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
                                // The callback's photos parameter hides the field of the same
                                // name. Only the single newly picked photo is used here; it takes
                                // the piece's place in bitmaps too, so a later template keeps it.
                                new Thread(new Runnable() {
                                    // Decoding runs on a plain thread. The swap is made on the UI
                                    // thread, both in the view and in bitmaps at selectedPosition,
                                    // so the list stays in step with the cells.
                                    @Override
                                    public void run() {
                                        // Reads the callback's list, which holds the one picked
                                        // photo.
                                        Bitmap scaleBitmap = getScaleBitmap(photos.get(0).filePath);

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mViewBinding.puzzleView.replace(scaleBitmap);
                                                bitmaps.set(selectedPosition, scaleBitmap);
                                            }
                                        });
                                    }
                                }).start();
                            }
                        });
                break;
            // Rotation and both flips act on the piece the puzzle view currently has selected.
            case R.id.iv_rotate:
                mViewBinding.puzzleView.rotate(90);
                break;
            case R.id.iv_horizontal:
                mViewBinding.puzzleView.flipHorizontally();
                break;
            case R.id.iv_vertical:
                mViewBinding.puzzleView.flipVertically();
                break;
            // A tap on the empty container clears every selection and closes the text panel.
            case R.id.ll_container:
                clearSelected();
                mViewBinding.stickerText.clearCurrentStickerSelect();
                dismissTextStyleView();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the image engine for a deviceWidth by deviceWidth bitmap of the file. If that throws or
     * returns null, the file is decoded in full and stretched to that square. For example, a
     * 4000x3000 photo on a 1080-pixel-wide screen becomes 1080x1080. It is called from background
     * threads only.
     */
    private Bitmap getScaleBitmap(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = Setting.imageEngine.getCacheBitmap(this, path, deviceWidth, deviceWidth);
        } catch (Exception e) {
            bitmap = BitmapFactory.decodeFile(path);
            bitmap = Bitmap.createScaledBitmap(bitmap, deviceWidth, deviceWidth, true);
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            bitmap = Bitmap.createScaledBitmap(bitmap, deviceWidth, deviceWidth, true);
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int loadView() {
        return R.layout.activity_puzzle;
    }
}
