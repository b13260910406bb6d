/*
 * Bottom-sheet color picker: the ColorSeekBar picks the hue, and touching the ColorPlateView picks
 * saturation and value, with a cursor image following the touch point. Each change repaints the
 * confirm button's rounded background in the picked color; when the plate reports white, the
 * button gets a grey outline and grey text instead of white text. On confirm the color is read
 * back from the button's GradientDrawable background, so that drawable is what carries the choice
 * to the listener before the popup closes.
 */
package com.belrerix.photoeditor.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.ui.view.ColorPlateView;
import com.lxj.xpopup.core.BottomPopupView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class CustomColorPopup extends BottomPopupView {
    private ColorPlateView mViewPlate; //画板
    private ImageView mPalteCursor; //游标
    private ColorSeekBar colorSeekBar;
    private TextView tvConfirm;
    /**
     * Last color picked by touching the plate; hue-bar changes and confirm do not use it.
     */
    private int color;
    private OnConfirmClickListener mOnConfirmClickListener;

    public CustomColorPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mViewPlate = findViewById(R.id.colorPlateView);
        mPalteCursor = findViewById(R.id.plate_cursor);
        colorSeekBar = findViewById(R.id.colorSeekBar);
        tvConfirm = findViewById(R.id.tv_confirm);
        // The seeds start and end on red so the bar runs around the whole hue circle.
        colorSeekBar.setColorSeeds(new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED});
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // The plate takes the bar's hue, and the button shows the plate's derived color,
                // not the raw bar color.
                mViewPlate.setColor(color);
                int selectColor = mViewPlate.getColor(color);
                // When isWhite reports true, a grey stroke and grey text replace the white text
                // used for other colors.
                if (mViewPlate.isWhite()) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(100);
                    gradientDrawable.setColor(selectColor);
                    gradientDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.dp_1), ColorUtils.getColor(R.color.color_999999));
                    tvConfirm.setTextColor(ColorUtils.getColor(R.color.color_999999));
                    tvConfirm.setBackground(gradientDrawable);
                } else {
                    updateColor(selectColor);
                }
            }
        });

        mViewPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true for the down event makes the view keep receiving the move and up
                // events of the same touch.
                boolean intercept = false;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        intercept = true;
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        // Clamped to the plate so a drag past an edge still maps to the range 0 to
                        // 1.
                        if (x < 0) {
                            x = 0;
                        }
                        if (x > mViewPlate.getMeasuredWidth()) {
                            x = mViewPlate.getMeasuredWidth();
                        }
                        if (y < 0) {
                            y = 0;
                        }
                        if (y > mViewPlate.getMeasuredHeight()) {
                            y = mViewPlate.getMeasuredHeight();
                        }
                        // Left-to-right is saturation 0 to 1; top-to-bottom is value 1 to 0. On a
                        // 300x200 plate, a touch at (150, 50) gives saturation 0.5 and value 1 -
                        // 50/200 = 0.75.
                        mViewPlate.setColorSat((1f / mViewPlate.getMeasuredWidth()) * x);
                        mViewPlate.setColorVal(1 - (1f / mViewPlate.getMeasuredHeight()) * y);
                        // The cursor moves before the color is read, both using the saturation and
                        // value just set.
                        movePlateCursor();
                        color = mViewPlate.getColor();
                        if (mViewPlate.isWhite()) {
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(100);
                            gradientDrawable.setColor(color);
                            gradientDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.dp_1), ColorUtils.getColor(R.color.color_999999));
                            tvConfirm.setTextColor(ColorUtils.getColor(R.color.color_999999));
                            tvConfirm.setBackground(gradientDrawable);
                        } else {
                            updateColor(color);
                        }
                        break;
                }
                return intercept;
            }
        });

        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the popup still closes; the color is reported only when the
                // background is a GradientDrawable, which every pick sets.
                if (mOnConfirmClickListener != null) {
                    Drawable drawable = tvConfirm.getBackground();
                    if (drawable instanceof GradientDrawable) {
                        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                        mOnConfirmClickListener.onConfirm(gradientDrawable.getColor().getDefaultColor());
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Used for non-white colors: a rounded fill in the color with white text, with no outline.
     */
    private void updateColor(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(100);
        gradientDrawable.setColor(color);
        tvConfirm.setTextColor(ColorUtils.getColor(R.color.white));
        tvConfirm.setBackground(gradientDrawable);
    }

    /**
     * Inverts the touch mapping to place the cursor: with plate left 20, width 300, saturation 0.5
     * and a cursor 24 wide, leftMargin is 20 + 150 - 12 = 158.
     */
    private void movePlateCursor() {
        float x = mViewPlate.getColorSat() * mViewPlate.getMeasuredWidth();
        float y = (1 - mViewPlate.getColorVal()) * mViewPlate.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPalteCursor.getLayoutParams();
        // Margins are measured in the parent, so the plate's own left and top offsets are added;
        // half the cursor size is subtracted to center it on the point.
        layoutParams.leftMargin = (int) (mViewPlate.getLeft() + x - Math.floor(mPalteCursor.getMeasuredWidth() / 2f));
        // Negative margins are raised to 0, so near the top or left edge the cursor stops at the
        // parent edge instead of centering on the point.
        if (layoutParams.leftMargin < 0) {
            layoutParams.leftMargin = 0;
        }
        layoutParams.topMargin = (int) (mViewPlate.getTop() + y - Math.floor(mPalteCursor.getMeasuredHeight() / 2f));
        if (layoutParams.topMargin < 0) {
            layoutParams.topMargin = 0;
        }
        mPalteCursor.setLayoutParams(layoutParams);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_custom_color;
    }

    /**
     * Read only when confirm is tapped, so it may be set after the popup is shown.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
        this.mOnConfirmClickListener = mOnConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(int color);
    }
}
