/*
 * Describes one text style: an int resource id, a background id, the text, its size and color, two
 * font strings, stroke settings, bold, italic, underline and single-line flags, a custom flag and
 * a layout alignment. The three constructors fill different subsets of these, and everything they
 * skip keeps its Java default. Alignment is the only field that starts with a non-default value,
 * centered. Each field has a getter and setter, and setAlignment returns the entity so it can be
 * chained straight after a constructor.
 */
package com.belrerix.photoeditor.entity;

import android.text.Layout;

public class TextStyleEntity {
    private int resId;
    private int bgId;
    /**
     * Null unless set by one of the two long constructors or by setText.
     */
    private String text;
    private int textsize;
    private int textColor;
    /**
     * Kept apart from fontName; this class only stores both strings and never interprets either
     * one.
     */
    private String textFont;
    private String fontName;

    private boolean hasStroke;//文本是否有描边
    private int strokeColor;  //文本的描边颜色
    //字体样式
    private boolean isFakeBoldText;
    private boolean isItalic;
    private boolean isUnderline;
    private boolean isSingleLine;

    private boolean isCustom;//是否为自定义
    /**
     * Public as well as reachable through getAlignment and setAlignment; as a field initializer it
     * makes every constructor start at ALIGN_CENTER.
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    /**
     * Every field keeps its default except alignment, which is already centered.
     */
    public TextStyleEntity() {
    }

    /**
     * Sets every field except alignment, which stays centered.
     */
    public TextStyleEntity(int resId, int bgId, String text, int textsize, int textColor, String textFont, String fontName, boolean hasStroke
            , int strokeColor, boolean isFakeBoldText, boolean isItalic, boolean isUnderline, boolean isSingleLine, boolean isCustom) {
        this.resId = resId;
        this.bgId = bgId;
        this.text = text;
        this.textsize = textsize;
        this.textColor = textColor;
        this.textFont = textFont;
        this.fontName = fontName;
        this.hasStroke = hasStroke;
        this.strokeColor = strokeColor;
        this.isFakeBoldText = isFakeBoldText;
        this.isItalic = isItalic;
        this.isUnderline = isUnderline;
        this.isSingleLine = isSingleLine;
        this.isCustom = isCustom;
    }

    /**
     * Same as the full constructor but without textFont and fontName, which stay null.
     */
    public TextStyleEntity(int resId, int bgId, String text, int textsize, int textColor, boolean hasStroke, int strokeColor
            , boolean isFakeBoldText, boolean isItalic, boolean isUnderline, boolean isSingleLine, boolean isCustom) {
        this.resId = resId;
        this.bgId = bgId;
        this.text = text;
        this.textsize = textsize;
        this.textColor = textColor;
        this.hasStroke = hasStroke;
        this.strokeColor = strokeColor;
        this.isFakeBoldText = isFakeBoldText;
        this.isItalic = isItalic;
        this.isUnderline = isUnderline;
        this.isSingleLine = isSingleLine;
        this.isCustom = isCustom;
    }

    /**
     * Sets only resId and isCustom; the strings stay null, the numbers 0 and the other flags
     * false.
     */
    public TextStyleEntity(int resId, boolean isCustom) {
        this.resId = resId;
        this.isCustom = isCustom;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getBgId() {
        return bgId;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextsize() {
        return textsize;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getTextFont() {
        return textFont;
    }

    public void setTextFont(String textFont) {
        this.textFont = textFont;
    }

    public boolean isHasStroke() {
        return hasStroke;
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public boolean isFakeBoldText() {
        return isFakeBoldText;
    }

    public void setFakeBoldText(boolean fakeBoldText) {
        isFakeBoldText = fakeBoldText;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
    }

    public boolean isSingleLine() {
        return isSingleLine;
    }

    public void setSingleLine(boolean singleLine) {
        isSingleLine = singleLine;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    /**
     * Returns this so calls can chain, e.g. new TextStyleEntity(id,
     * false).setAlignment(Layout.Alignment.ALIGN_NORMAL).
     */
    public TextStyleEntity setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }
}
