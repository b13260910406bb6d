/*
 * Shows the photo in a full-screen popup, lets the user place text stickers over it, and restyles
 * whichever sticker is being edited: its text, color, stroke, alpha, font, bold, italic, underline
 * and alignment. On confirm, every sticker is drawn into the bitmap on an IO thread, and the
 * result is posted on the EventBus. The field mTextSticker is the one shared piece of editing
 * state. showTextStyleView sets it and dismissTextStyleView clears it, and every style control
 * does nothing while it is null. scaleValue is computed only after the sticker container has been
 * laid out, and it converts sticker coordinates from view pixels to bitmap pixels.
 */
package com.belrerix.photoeditor.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.adapter.ColorAdapter;
import com.belrerix.photoeditor.adapter.TextStyleAdapter;
import com.belrerix.photoeditor.adapter.TypefaceAdapter;
import com.belrerix.photoeditor.entity.ColorEntity;
import com.belrerix.photoeditor.entity.FontEntity;
import com.belrerix.photoeditor.entity.TextStyleEntity;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.ui.activity.ImageEditActivity;
import com.belrerix.photoeditor.utils.BitmapUtil;
import com.belrerix.photoeditor.utils.DataUtil;
import com.belrerix.sticker.BitmapStickerIcon;
import com.belrerix.sticker.DeleteIconEvent;
import com.belrerix.sticker.Sticker;
import com.belrerix.sticker.StickerView;
import com.belrerix.sticker.TextSticker;
import com.belrerix.sticker.ZoomIconEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class EditTextPopup extends FullScreenPopupView implements View.OnClickListener {

    /**
     * Source image for the popup. While confirm runs, each composited result is written back here,
     * so after that it holds the image with stickers drawn in, not the original.
     */
    private Bitmap bitmap;

    private LinearLayout stickerContainer;
    private ImageView bgimage;
    private StickerView stickerView;

    private ImageView toolKeyboard, toolStyle, toolTypeface;

    private ConstraintLayout textContainer;
    private EditText etInput;

    private RecyclerView rvStyle;
    private LinearLayout style_container;

    private AppCompatSeekBar sbAlpha;
    private TextView tvAlpha;
    private TextView tv_bold, tv_italic, tv_underline;
    private TextView tv_align_left, tv_align_center, tv_align_right;

    private RecyclerView rv_text_color, rv_stroke_color;

    private ImageView iv_text_color_custom, iv_stroke_color_custom;
    private ImageView iv_text_color_clear, iv_stroke_color_clear;

    private RecyclerView rv_typeface;

    private TextStyleAdapter textStyleAdapter;
    private ColorAdapter textColorAdapter, strokeColorAdapter;
    private TypefaceAdapter typefaceAdapter;

    /**
     * Ratio of bitmap pixels to on-screen sticker-view pixels. It stays 1.0 until the layout
     * runnable in onCreate has run, so stickers added before then would be set up with 1.0.
     */
    private float scaleValue = 1.0f;

    public EditTextPopup(@NonNull Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_text;
    }

    /** The keyboard listener registered in onCreate sits on the activity, so it goes with the popup. */
    @Override
    public void dismiss() {
        KeyboardUtils.unregisterSoftInputChangedListener(((Activity) getContext()).getWindow());
        super.dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        stickerContainer = findViewById(R.id.sticker_container);
        stickerView = findViewById(R.id.sticker_view);
        bgimage = findViewById(R.id.bgimage);

        toolKeyboard = findViewById(R.id.tool_keyboard);
        toolStyle = findViewById(R.id.tool_style);
        toolTypeface = findViewById(R.id.tool_typeface);

        textContainer = findViewById(R.id.text_container);
        etInput = findViewById(R.id.et_input);
        // The text editing panel stays hidden until a sticker is bound through showTextStyleView.
        textContainer.setVisibility(View.GONE);

        rvStyle = findViewById(R.id.rv_style);
        sbAlpha = findViewById(R.id.sb_alpha);
        tvAlpha = findViewById(R.id.tv_alpha);
        tv_bold = findViewById(R.id.tv_bold);
        tv_italic = findViewById(R.id.tv_italic);
        tv_underline = findViewById(R.id.tv_underline);
        tv_align_left = findViewById(R.id.tv_align_left);
        tv_align_center = findViewById(R.id.tv_align_center);
        tv_align_right = findViewById(R.id.tv_align_right);
        rv_text_color = findViewById(R.id.rv_text_color);
        rv_stroke_color = findViewById(R.id.rv_stroke_color);
        iv_text_color_custom = findViewById(R.id.iv_text_color_custom);
        iv_stroke_color_custom = findViewById(R.id.iv_stroke_color_custom);
        iv_text_color_clear = findViewById(R.id.iv_text_color_clear);
        iv_stroke_color_clear = findViewById(R.id.iv_stroke_color_clear);
        style_container = findViewById(R.id.style_container);
        rv_typeface = findViewById(R.id.rv_typeface);

        // Style presets sit in a five-column grid. Position 0 is handled specially by the click
        // listener in initListener.
        rvStyle.setLayoutManager(new GridLayoutManager(getContext(), 5));
        textStyleAdapter = new TextStyleAdapter(DataUtil.getTextStyleList());
        rvStyle.setAdapter(textStyleAdapter);

        rv_text_color.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_stroke_color.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Text color and stroke color each have their own adapter, so each keeps its own selected
        // index and its own custom entry.
        textColorAdapter = new ColorAdapter(DataUtil.getBrushColor());
        strokeColorAdapter = new ColorAdapter(DataUtil.getBrushColor());
        rv_text_color.setAdapter(textColorAdapter);
        rv_stroke_color.setAdapter(strokeColorAdapter);

        rv_typeface.setLayoutManager(new LinearLayoutManager(getContext()));
        typefaceAdapter = new TypefaceAdapter(DataUtil.getFontsList());
        rv_typeface.setAdapter(typefaceAdapter);

        // Deferred with post because the container has no width or height until it has been
        // measured. Dividing by zero sizes here would make the scale infinite.
        stickerContainer.post(new Runnable() {
            @Override
            public void run() {
                // The larger of the two ratios fits the whole bitmap inside the container and
                // keeps its aspect ratio. For example, a 2000x1000 bitmap in a 1000x800 container
                // gives max(2.0, 1.25) = 2.0, so the view becomes 1000x500.
                float scale = Math.max(
                        (float) bitmap.getWidth() / stickerContainer.getWidth(),
                        (float) bitmap.getHeight() / stickerContainer.getHeight());

                // Math.ceil rounds up, so a fractional size is never cut down a pixel. For
                // example, 1001 / 2.0 = 500.5 becomes 501.
                int width = (int) Math.ceil(bitmap.getWidth() / scale);
                int height = (int) Math.ceil(bitmap.getHeight() / scale);

                scaleValue = scale;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                stickerView.setLayoutParams(layoutParams);
                bgimage.setImageBitmap(bitmap);
            }
        });

        // At start no tool tab is highlighted. The keyboard callback or showTextStyleView selects
        // one later.
        toolKeyboard.setSelected(false);
        toolStyle.setSelected(false);
        toolTypeface.setSelected(false);

        setStickerAndLayerView();
        initListener();
    }

    private void setStickerAndLayerView() {
        // Each sticker gets two corner icons, one that deletes it and one that zooms it, both
        // handled by the sticker library's icon events.
        BitmapStickerIcon wm_deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_close_white_18dp), 0);
        wm_deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon wm_zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.sticker_ic_scale_white_18dp), 3);
        wm_zoomIcon.setIconEvent(new ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(wm_deleteIcon, wm_zoomIcon));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    /**
     * Wires every control to this popup's onClick, and sets up listeners for the adapters, the
     * seek bar, the sticker view and the soft keyboard. It is called once, from onCreate, after
     * all views and adapters exist.
     */
    private void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_ok).setOnClickListener(this);

        findViewById(R.id.iv_back_1).setOnClickListener(this);
        findViewById(R.id.iv_ok_1).setOnClickListener(this);

        toolKeyboard.setOnClickListener(this);
        toolStyle.setOnClickListener(this);
        toolTypeface.setOnClickListener(this);

        tv_bold.setOnClickListener(this);
        tv_italic.setOnClickListener(this);
        tv_underline.setOnClickListener(this);
        tv_align_left.setOnClickListener(this);
        tv_align_center.setOnClickListener(this);
        tv_align_right.setOnClickListener(this);

        iv_text_color_custom.setOnClickListener(this);
        iv_stroke_color_custom.setOnClickListener(this);
        iv_text_color_clear.setOnClickListener(this);
        iv_stroke_color_clear.setOnClickListener(this);

        textStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 adds a plain white centred sticker at size 18 and does not open the
                // editor, so the user has to tap it to edit it. Any other position copies every
                // field of the preset entity.
                if (position == 0) {
                    TextSticker textSticker = new TextSticker(getContext(), "点击编辑文字");
                    textSticker.setText("点击编辑文字");
                    textSticker.setTextColor(Color.WHITE);
                    textSticker.setCurTextSize(18);
                    textSticker.setScaleValue(scaleValue);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    // resizeText is called after the last property change everywhere in this
                    // class, so the sticker's bounds are measured with its final text, size and
                    // style.
                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                } else {
                    TextStyleEntity styleEntity = textStyleAdapter.getItem(position);
                    // A background resource id of 0 means the preset has no background drawable.
                    TextSticker textSticker = new TextSticker(getContext(),
                            styleEntity.getBgId() == 0 ? null : ResourceUtils.getDrawable(styleEntity.getBgId()),
                            styleEntity.getText());
                    textSticker.setCurTextSize(styleEntity.getTextsize());
                    textSticker.setTextColor(styleEntity.getTextColor());
                    textSticker.setHasStroke(styleEntity.isHasStroke());
                    textSticker.setStrokeColor(styleEntity.getStrokeColor());
                    textSticker.setFakeBoldText(styleEntity.isFakeBoldText());
                    textSticker.setItalic(styleEntity.isItalic());
                    textSticker.setUnderline(styleEntity.isUnderline());
                    textSticker.setScaleValue(scaleValue);
                    textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    textSticker.setSingleLine(styleEntity.isSingleLine());

                    // The font is applied only when the preset names an asset path. fontRes is
                    // stored so that showTextStyleView can later find the matching entry in
                    // typefaceAdapter.
                    if (!TextUtils.isEmpty(styleEntity.getTextFont())) {
                        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), styleEntity.getTextFont());
                        if (tf != null) {
                            textSticker.setTypeface(tf);
                            textSticker.setFontRes(styleEntity.getTextFont());
                            textSticker.setFontName(styleEntity.getFontName());
                        }
                    }

                    textSticker.resizeText();
                    stickerView.addSticker(textSticker);
                    // Preset stickers open the editor right away and become mTextSticker.
                    showTextStyleView(textSticker);
                }
            }
        });

        textColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The palette highlight moves even when no sticker is bound. Only the sticker
                // update depends on mTextSticker.
                textColorAdapter.setIndex(position);

                if (mTextSticker != null) {
                    mTextSticker.setTextColor(textColorAdapter.getItem(position).getColor());
                    stickerView.invalidate();
                }
            }
        });
        strokeColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                strokeColorAdapter.setIndex(position);

                if (mTextSticker != null) {
                    // Choosing a stroke color also turns the stroke on, so a sticker without a
                    // stroke gains one.
                    mTextSticker.setHasStroke(true);
                    mTextSticker.setStrokeColor(strokeColorAdapter.getItem(position).getColor());
                    stickerView.invalidate();
                }
            }
        });

        sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showTextStyleView calls setProgress from code, so fromUser is false then and the
                // sticker's alpha is not written back. The percentage label is updated in both
                // cases.
                if (fromUser) {
                    if (mTextSticker != null) {
                        mTextSticker.setAlpha(progress);
                        stickerView.invalidate();
                    }
                }
                // Progress 0..255 becomes a percentage, truncated. For example, 128 gives 128 /
                // 255 * 100 = 50.19, shown as "50%", and 255 shows "100%".
                float alpha = progress / 255f * 100;
                tvAlpha.setText(((int) alpha) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    showTextStyleView(textSticker);
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                dismissTextStyleView();
            }

            @Override
            public void onStickerNotClicked() {
                // A tap on empty canvas deselects the current sticker and closes the editor, which
                // also unbinds mTextSticker.
                stickerView.clearCurrentStickerSelect();
                dismissTextStyleView();
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    showTextStyleView(textSticker);
                }
            }

            @Override
            public void onStickerTouchedMove(@Nullable Sticker sticker) {
                // Dragging a sticker closes the editor so the panel does not cover the canvas
                // while the sticker moves.
                dismissTextStyleView();
            }

            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
            }
        });

        // When the keyboard is hidden (height <= 0), the style tab is opened by clicking it from
        // code. The listener is registered on the activity window and removed in dismiss.
        KeyboardUtils.registerSoftInputChangedListener((Activity) getContext(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height <= 0) {
                    toolStyle.performClick();
                }
            }
        });

        typefaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The list highlight is updated even with no sticker bound. With a sticker bound,
                // an empty asset path or a null typeface falls back to Typeface.DEFAULT.
                FontEntity fontEntity = typefaceAdapter.getItem(position);

                typefaceAdapter.setIndex(position);

                if (mTextSticker != null) {
                    if (!TextUtils.isEmpty(fontEntity.getRes())) {
                        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontEntity.getRes());
                        if (tf != null) {
                            mTextSticker.setTypeface(tf);
                        } else {
                            mTextSticker.setTypeface(Typeface.DEFAULT);
                        }
                    } else {
                        mTextSticker.setTypeface(Typeface.DEFAULT);
                    }
                    // fontRes is stored even when it is empty, so the lookup in showTextStyleView
                    // matches this same list entry later.
                    mTextSticker.setFontRes(fontEntity.getRes());
                    mTextSticker.setFontName(fontEntity.getName());
                    mTextSticker.resizeText();
                    stickerView.invalidate();
                }
            }
        });
    }

    /**
     * The sticker the editing panel is currently bound to, or null while the panel is closed.
     * Every style handler checks it before changing anything.
     */
    private TextSticker mTextSticker;

    /**
     * Copies each edit of etInput into the bound sticker and measures it again. It is attached in
     * showTextStyleView and detached in dismissTextStyleView, so typing changes no sticker while
     * the panel is closed.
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
                stickerView.invalidate();
            }
        }
    };

    /**
     * Binds the panel to a sticker. mTextSticker is assigned first, so any watcher callback fired
     * by setText writes to this sticker. The panel then loads the sticker's text and alpha,
     * switches to the style tab, and highlights the palette and font entries that match the
     * sticker.
     */
    private void showTextStyleView(@NonNull TextSticker textSticker) {
        mTextSticker = textSticker;
        textContainer.setVisibility(View.VISIBLE);
        textContainer.setFocusable(true);
        textContainer.setFocusableInTouchMode(true);
        textContainer.requestFocus();
        etInput.setText(textSticker.getText());
        etInput.addTextChangedListener(editTextWatcher);
        sbAlpha.setProgress(textSticker.getAlpha());

        toolStyle.performClick();

        // Colors are matched by exact int ARGB equality. A color that is not in the palette leaves
        // the index at -1, which highlights nothing.
        int textColorPosition = -1;
        for (int i = 0; i < textColorAdapter.getData().size(); i++) {
            if (textSticker.getColor() == textColorAdapter.getData().get(i).getColor()) {
                textColorPosition = i;
                break;
            }
        }
        textColorAdapter.setIndex(textColorPosition);

        // A sticker without a stroke always gets -1 here, whatever stroke color it has stored.
        if (textSticker.isHasStroke()) {
            int strokeColorPosition = -1;
            for (int i = 0; i < strokeColorAdapter.getData().size(); i++) {
                if (textSticker.getStrokeColor() == strokeColorAdapter.getData().get(i).getColor()) {
                    strokeColorPosition = i;
                    break;
                }
            }
            strokeColorAdapter.setIndex(strokeColorPosition);
        } else {
            strokeColorAdapter.setIndex(-1);
        }

        // TextUtils.equals treats two nulls as equal, so a sticker with no font matches an entry
        // whose res is null.
        int fontPosition = -1;
        for (int i = 0; i < typefaceAdapter.getData().size(); i++) {
            if (TextUtils.equals(textSticker.getFontRes(), typefaceAdapter.getData().get(i).getRes())) {
                fontPosition = i;
                break;
            }
        }
        typefaceAdapter.setIndex(fontPosition);
    }

    /**
     * Unbinds the editor. It needs getContext() to be an ImageEditActivity, because the keyboard
     * is hidden through that activity.
     */
    private void dismissTextStyleView() {
        mTextSticker = null;
        textContainer.setVisibility(View.GONE);
        etInput.removeTextChangedListener(editTextWatcher);
        ((ImageEditActivity) getContext()).hideSoftInput();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back on the main bar closes the whole popup without posting any result. Both buttons
            // on the text panel only close the panel, because edits are applied to the sticker as
            // they happen.
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.iv_back_1:
                dismissTextStyleView();
                break;
            case R.id.iv_ok_1:
                dismissTextStyleView();
                break;
            case R.id.iv_ok:
                // With no stickers there is nothing to draw, so the popup closes without posting
                // an event.
                if (stickerView.getStickers().isEmpty()) {
                    dismiss();
                    return;
                }

                ((ImageEditActivity) getContext()).showLoading();
                // Drawing runs on an IO thread. The loading indicator is cleared in both onSuccess
                // and onFail.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Nullable
                    @Override
                    public Bitmap doInBackground() {
                        for (Sticker sticker : stickerView.getStickers()) {
                            // The cast holds because this popup adds only TextSticker instances to
                            // stickerView.
                            TextSticker textSticker = (TextSticker) sticker;
                            float[] matrixValues = textSticker.getMatrixValues();

                            // Worked example: scaleValue 2, sticker at (100, 50) with scale 1.5.
                            // Mapping to the bitmap gives translation (200, 100) and scale 3.
                            // Post-scaling by 1/3 also shrinks the translation to about (66.7,
                            // 33.3), so the saved tx and ty put it back to (200, 100). Rotation is
                            // kept.
                            Matrix matrix = new Matrix();
                            matrix.setValues(matrixValues);

                            // map to bitmap coordinates, then undo the sticker's own scale while keeping its position
                            matrix.postScale(scaleValue, scaleValue);
                            matrix.getValues(matrixValues);
                            float tx = matrixValues[Matrix.MTRANS_X];
                            float ty = matrixValues[Matrix.MTRANS_Y];

                            float scale = textSticker.getMatrixScale(matrix);
                            // Math.abs stops a negative reported scale from mirroring the sticker
                            // through this post-scale.
                            float s = Math.abs(1F / scale);
                            matrix.postScale(s, s);

                            matrix.getValues(matrixValues);
                            matrixValues[Matrix.MTRANS_X] = tx;
                            matrixValues[Matrix.MTRANS_Y] = ty;
                            matrix.setValues(matrixValues);

                            // Each sticker is drawn onto the result of the one before, so later
                            // stickers in the list end up on top of earlier ones.
                            bitmap = BitmapUtil.addImageWatermark(bitmap, textSticker.createBitmap(), matrix, true);
                        }

                        return bitmap;
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        // The composited bitmap goes to subscribers as a MessageEvent with code
                        // 100, and only then does the popup close.
                        MessageEvent messageEvent = new MessageEvent(100);
                        messageEvent.setObj(result);
                        EventBus.getDefault().post(messageEvent);
                        ((ImageEditActivity) getContext()).dismissLoading();
                        dismiss();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // On failure only the loading indicator is cleared. The popup stays open
                        // with its stickers.
                        super.onFail(t);
                        ((ImageEditActivity) getContext()).dismissLoading();
                    }
                });
                break;
            case R.id.tool_keyboard:
                toolKeyboard.setSelected(true);
                toolStyle.setSelected(false);
                toolTypeface.setSelected(false);

                // The cursor is moved to the end of the text before the keyboard opens, so typing
                // appends to the text.
                etInput.setSelection(etInput.getText().length());
                KeyboardUtils.showSoftInput(etInput);
                break;
            case R.id.tool_style:
                toolKeyboard.setSelected(false);
                toolStyle.setSelected(true);
                toolTypeface.setSelected(false);

                // The style panel and the font list are shown one at a time, and each tab hides
                // the other one.
                style_container.setVisibility(View.VISIBLE);
                rv_typeface.setVisibility(View.GONE);
                break;
            case R.id.tool_typeface:
                toolKeyboard.setSelected(false);
                toolStyle.setSelected(false);
                toolTypeface.setSelected(true);

                style_container.setVisibility(View.GONE);
                rv_typeface.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_bold:
                if (mTextSticker != null) {
                    // The bold, italic and underline toggles read the sticker's public fields
                    // directly and flip them.
                    if (mTextSticker.isFakeBoldText) {
                        mTextSticker.setFakeBoldText(false);
                    } else {
                        mTextSticker.setFakeBoldText(true);
                    }

                    mTextSticker.resizeText();
                    stickerView.invalidate();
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
                    stickerView.invalidate();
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
                    stickerView.invalidate();
                }
                break;
            case R.id.tv_align_left:
                if (mTextSticker != null) {
                    // ALIGN_NORMAL and ALIGN_OPPOSITE are start and end alignment. For
                    // left-to-right text they mean left and right.
                    mTextSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                    mTextSticker.resizeText();
                    stickerView.invalidate();
                }
                break;
            case R.id.tv_align_center:
                if (mTextSticker != null) {
                    mTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    mTextSticker.resizeText();
                    stickerView.invalidate();
                }
                break;
            case R.id.tv_align_right:
                if (mTextSticker != null) {
                    mTextSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                    mTextSticker.resizeText();
                    stickerView.invalidate();
                }
                break;
            case R.id.iv_text_color_custom: {
                // A new color picker is created on each click. Its confirm listener is set after
                // show, which works because it is only called when the user confirms.
                CustomColorPopup customColorPopup = new CustomColorPopup(getContext());
                new XPopup.Builder(getContext())
                        .enableDrag(true)
                        .hasShadowBg(false)
                        .asCustom(customColorPopup)
                        .show();

                customColorPopup.setOnConfirmClickListener(new CustomColorPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(int color) {
                        // A picked color that is already in the palette is just selected.
                        // Otherwise it goes at index 0 as a custom entry, replacing a custom entry
                        // already at the front instead of stacking another. This needs the palette
                        // to hold at least one item, because getItem(0) is read.
                        int position = -1;
                        for (int i = 0; i < textColorAdapter.getData().size(); i++) {
                            if (color == textColorAdapter.getData().get(i).getColor()) {
                                position = i;
                                break;
                            }
                        }

                        if (position != -1) {
                            textColorAdapter.setIndex(position);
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
                            stickerView.invalidate();
                        }
                    }
                });
            }
            break;
            case R.id.iv_stroke_color_custom: {
                CustomColorPopup customColorPopup = new CustomColorPopup(getContext());
                new XPopup.Builder(getContext())
                        .enableDrag(true)
                        .hasShadowBg(false)
                        .asCustom(customColorPopup)
                        .show();

                customColorPopup.setOnConfirmClickListener(new CustomColorPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(int color) {
                        int position = -1;
                        for (int i = 0; i < strokeColorAdapter.getData().size(); i++) {
                            if (color == strokeColorAdapter.getData().get(i).getColor()) {
                                position = i;
                                break;
                            }
                        }

                        if (position != -1) {
                            strokeColorAdapter.setIndex(position);
                        } else {
                            if (strokeColorAdapter.getItem(0).isCustom()) {
                                strokeColorAdapter.setData(0, new ColorEntity(color, true));
                            } else {
                                strokeColorAdapter.addData(0, new ColorEntity(color, true));
                            }
                            strokeColorAdapter.setIndex(0);
                        }

                        if (mTextSticker != null) {
                            // Confirming a custom stroke color also turns the stroke on, the same
                            // as picking one from the list.
                            mTextSticker.setHasStroke(true);
                            mTextSticker.setStrokeColor(color);
                            stickerView.invalidate();
                        }
                    }
                });
            }
            break;
            case R.id.iv_text_color_clear: {
                // Resetting the text color selects the white palette entry, or -1 when the palette
                // has no white, and makes the bound sticker white.
                int position = -1;
                for (int i = 0; i < textColorAdapter.getData().size(); i++) {
                    if (Color.WHITE == textColorAdapter.getData().get(i).getColor()) {
                        position = i;
                        break;
                    }
                }
                textColorAdapter.setIndex(position);
                if (mTextSticker != null) {
                    mTextSticker.setTextColor(Color.WHITE);
                    stickerView.invalidate();
                }
            }
            break;
            case R.id.iv_stroke_color_clear: {
                // Clearing the stroke only turns it off. The stored stroke color stays, so
                // showTextStyleView shows no highlight for this sticker afterwards.
                strokeColorAdapter.setIndex(-1);
                if (mTextSticker != null) {
                    mTextSticker.setHasStroke(false);
                    stickerView.invalidate();
                }
            }
            break;
        }
    }
}
