package com.belrerix.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.Nullable;

/**
 * A sticker showing styled text over an optional background drawable. Setters only store values;
 * resizeText() lays the text out again and sets the sticker's size from it (colours and alpha
 * apply at once). The text sits inside a padding that leaves room for the stroke and the italic
 * slant, and a wider one when there is a background.
 */
public class TextSticker extends Sticker {
    private final Context context;
    private final Drawable background;
    private final TextPaint fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout fillLayout;
    private StaticLayout strokeLayout;
    private int width;
    private int height;
    private float padding;

    private String text;
    private int textColor = Color.BLACK;
    private int strokeColor = Color.BLACK;
    private boolean hasStroke;
    /** Text size in sp. */
    private float curTextSize = 18;
    private boolean singleLine;
    private float scaleValue = 1;
    /** The default font entry's res is "", so a new sticker matches it. */
    private String fontRes = "";
    private String fontName;

    public boolean isFakeBoldText;
    public boolean isItalic;
    public boolean isUnderline;
    Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    float letterSpacing;
    private float lineSpacingExtra;
    float lineSpacingMultiplier = 1;
    Typeface typeface = Typeface.DEFAULT;

    public TextSticker(Context context, String text) {
        this(context, null, text);
    }

    public TextSticker(Context context, @Nullable Drawable background, String text) {
        this.context = context;
        // mutate() so the alpha set here does not reach other drawables of the same resource.
        this.background = background == null ? null : background.mutate();
        this.text = text;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        resizeText();
    }

    /** Lays the text out with the current settings and sets the sticker's size to fit it. */
    public void resizeText() {
        // Converts sp to px: 18 sp at density 3 with font scale 1 gives 54 px.
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, curTextSize,
                context.getResources().getDisplayMetrics());
        // Both paints get the same metrics so that the outline lines up with the fill glyph for
        // glyph.
        for (TextPaint paint : new TextPaint[]{fillPaint, strokePaint}) {
            paint.setTextSize(textPx);
            paint.setTypeface(typeface);
            paint.setFakeBoldText(isFakeBoldText);
            paint.setTextSkewX(isItalic ? -0.25f : 0);
            paint.setUnderlineText(isUnderline);
            paint.setLetterSpacing(letterSpacing);
        }
        // The stroke is 10% of the text size, 5.4 px for 54 px text. Half of it lies outside the
        // glyphs, which the padding leaves room for.
        strokePaint.setStrokeWidth(textPx * 0.1f);

        // Null text is laid out as an empty string.
        String shown = text == null ? "" : singleLine ? text.replace('\n', ' ') : text;
        // This is the width of the widest line, so StaticLayout never wraps. ceil keeps a
        // rounded-down width from pushing the last glyph onto a new line.
        int layoutWidth = (int) Math.ceil(Layout.getDesiredWidth(shown, fillPaint));
        fillLayout = buildLayout(shown, fillPaint, layoutWidth);
        strokeLayout = buildLayout(shown, strokePaint, layoutWidth);

        // Example: 54 px text with a background gives 27 + 5.4 = 32.4 px of padding on each side;
        // without a background it gives 8.1 + 5.4 = 13.5 px.
        padding = textPx * (background != null ? 0.5f : 0.15f) + strokePaint.getStrokeWidth();
        width = (int) Math.ceil(layoutWidth + 2 * padding);
        height = (int) Math.ceil(fillLayout.getHeight() + 2 * padding);
        if (background != null) {
            background.setBounds(0, 0, width, height);
        }
        applyColors();
    }

    private StaticLayout buildLayout(String shown, TextPaint paint, int layoutWidth) {
        return StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, layoutWidth)
                .setAlignment(alignment)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build();
    }

    /** Applies the colours and the sticker's alpha to the paints and the background. */
    private void applyColors() {
        fillPaint.setColor(textColor);
        // setColor replaces the paint's alpha, so the alpha is set afterwards. A colour alpha of
        // 200 with sticker alpha 128 gives 200 * 128 / 255 = 100.
        fillPaint.setAlpha(Color.alpha(textColor) * getAlpha() / 255);
        strokePaint.setColor(strokeColor);
        strokePaint.setAlpha(Color.alpha(strokeColor) * getAlpha() / 255);
        if (background != null) {
            background.setAlpha(getAlpha());
        }
    }

    /** Draws background, stroke and text in the sticker's own space. */
    private void drawContent(Canvas canvas) {
        if (background != null) {
            // The background is drawn before the translate, so it also covers the padding.
            background.draw(canvas);
        }
        canvas.save();
        canvas.translate(padding, padding);
        // The stroke is drawn first so that the fill covers its inner half.
        if (hasStroke) {
            strokeLayout.draw(canvas);
        }
        fillLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Renders the sticker upright and unflipped at (width, height) x current matrix scale x
     * scaleValue pixels, i.e. at the size it has on screen mapped to the source bitmap.
     */
    public Bitmap createBitmap() {
        // getMatrixScale ignores rotation and flips, so the bitmap is the sticker drawn upright.
        // With scale 1.5 and scaleValue 2, a 100x40 sticker becomes 300x120.
        float scale = getMatrixScale(getMatrix()) * scaleValue;
        // createBitmap rejects zero sizes, so each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        drawContent(canvas);
        return bitmap;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        applyColors();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        applyColors();
    }

    public boolean isHasStroke() {
        return hasStroke;
    }

    /** Turns the outline on or off; the stroke colour is kept either way. */
    public void setHasStroke(boolean hasStroke) {
        // No new layout is needed, because the padding always includes the stroke width.
        this.hasStroke = hasStroke;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        applyColors();
    }

    public float getCurTextSize() {
        return curTextSize;
    }

    /** Text size in sp; takes effect on resizeText(). */
    public void setCurTextSize(float curTextSize) {
        this.curTextSize = curTextSize;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        this.isFakeBoldText = fakeBoldText;
    }

    public void setItalic(boolean italic) {
        this.isItalic = italic;
    }

    public void setUnderline(boolean underline) {
        this.isUnderline = underline;
    }

    /** Extra space between letters, in ems. */
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setLineSpacing(float add, float multiplier) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = multiplier;
    }

    /** A single-line sticker shows line breaks as spaces. */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /** Ratio of source bitmap pixels to view pixels, used by createBitmap(). */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public String getFontRes() {
        return fontRes;
    }

    public void setFontRes(String fontRes) {
        this.fontRes = fontRes;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }
}
