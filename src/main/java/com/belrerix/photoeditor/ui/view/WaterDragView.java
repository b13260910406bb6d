/*
 * Shows one editable, draggable watermark over a picture and renders a copy of it to a Bitmap.
 * setWaterView(type) replaces the single child with the layout for one of 16 templates, fills its
 * TextViews with default texts kept in the m* fields, and docks the view at the parent's
 * bottom-left. Tapping a text opens an XPopup input dialog whose result is written to both the
 * field and the TextView. getBigView later inflates the matching "_big" layout for mType, copies
 * the same fields into it and draws it to a Bitmap, so edits carry over to the export.
 * onInterceptTouchEvent tells a tap on a text from a drag, and onTouchEvent moves the whole view
 * inside screenWidth × screenHeight, storing the result in its layout params; the view must be in
 * a FrameLayout and sized with the setters before it is dragged.
 */
package com.belrerix.photoeditor.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.utils.LogUtil;
import com.belrerix.photoeditor.utils.font.FontsUtils;
import com.lxj.xpopup.XPopup;

/**
 * Moves itself, not its child, when dragged, and casts its own layout params to
 * FrameLayout.LayoutParams in both setWaterView and onTouchEvent, so it needs params of that type,
 * such as a FrameLayout parent supplies.
 */
public class WaterDragView extends FrameLayout {
    /**
     * Used for every inflation, every XPopup dialog and the font lookup, both for the on-screen
     * template and for the export in getBigView.
     */
    private Context context;
    /**
     * Right and bottom limits for the clamp in onTouchEvent, compared against the bounds passed to
     * layout(), which are in the parent's coordinates. They stay 0 until the setters are called,
     * and with 0 a move that ends at l >= 0 is clamped so that r = 0 and l = -width.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Touch-down point in this view's own coordinates, held for the whole gesture. Each drag step
     * moves the view by getX() - downX, which puts the finger back on that same point of the view.
     * So the next getX() - downX is again only the movement since the last relayout, and nothing
     * needs to be accumulated.
     */
    private float downX;
    private float downY;
    /**
     * Touch-down point used by onInterceptTouchEvent. It is copied to downX/downY because an
     * intercepted gesture may never reach onTouchEvent's ACTION_DOWN branch.
     */
    private float moveDownX;
    private float moveDownY;
    /**
     * Set once onTouchEvent has moved the view in the current gesture and cleared on every
     * ACTION_DOWN. It therefore still reads true after the finger lifts, until the next gesture
     * starts.
     */
    private boolean isDrag = false;
    /**
     * Template number, 1 to 16, of the current child; 0 until setWaterView runs. It picks the
     * branch in getBigView, which returns null for 0 or any number outside 1 to 16.
     */
    private int mType = 0;
    /**
     * Texts shown by the current template and copied into the export. Each case of initView resets
     * only the fields its layout uses, so the rest keep values from an earlier template;
     * getBigView reads only those the same type uses.
     */
    private String mTime, mLocation, mDate, mWeek, mText1, mText2, mText3;
    /**
     * Measured size cached by onMeasure. A drag keeps the view at this size by deriving r and b
     * from l and t.
     */
    private int width, height;
    /**
     * Wall-clock time of the last ACTION_DOWN seen by onInterceptTouchEvent, used for the 300 ms
     * long-hold rule.
     */
    private long currentMS;

    /**
     * Keeps the context for later inflation. No template is added here; setWaterView must be
     * called for anything to show.
     */
    public WaterDragView(Context context) {
        super(context, null);
        this.context = context;
    }

    /**
     * Constructor used when the view comes from XML. It also only stores the context, so the view
     * stays empty until setWaterView picks a template.
     */
    public WaterDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Lets a caller that sees the gesture end tell a finished drag from a tap, since the flag
     * survives ACTION_UP.
     */
    public boolean isDrag() {
        return isDrag;
    }

    /**
     * Must be given before the first drag; until then the right-hand limit is 0.
     */
    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    /**
     * Must be given before the first drag; until then the bottom limit is 0.
     */
    public void setScreenHeight(int height) {
        screenHeight = height;
    }

    /**
     * Returns 0 before the first setWaterView, and returns an unknown type unchanged if one was
     * passed in.
     */
    public int getCurrentType() {
        return mType;
    }

    /**
     * Swaps in the template for type and moves the view back to the parent's bottom-left corner,
     * dropping any position left by an earlier drag. An unknown type removes the current child and
     * adds none, leaving an empty view, and mType still takes the unknown value.
     */
    public void setWaterView(int type) {
        // Removes the old template first so only one child, and one set of click listeners, exists
        // at a time.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        initView(type);
        // Needs the view to already carry layout params, in practice from being added to its
        // FrameLayout parent; a detached view returns null here and the next line throws.
        FrameLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
        // A drag switches gravity to TOP|LEFT and puts the position into the margins. Resetting
        // both returns the view to the bottom-left corner. For example, after a drag left margins
        // of (300, 500), they become (0, 0) and the view sits on the bottom-left again.
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp.setMargins(0, 0, 0, 0);
        // Writing the params back asks the parent for a new layout pass, which places the view
        // using the new gravity.
        setLayoutParams(lp);
    }

    /**
     * Builds the small, on-screen template for type and makes each of its texts editable. Every
     * case follows the same steps: inflate, find the TextViews, reset the fields it uses to fixed
     * defaults, show them, add the view, and give each TextView a click listener that opens an
     * edit dialog. Only the layouts, the ids and the fields differ.
     */
    private void initView(int type) {
        mType = type;
        View view = null;
        TextView tvTime, tvDate, tvLocation, tvWeek, tvText1, tvText2, tvText3;
        switch (type) {
            case 1:
                // Passing no parent means the layout root's XML layout attributes are not applied,
                // and addView then gives the root this FrameLayout's default params.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_1, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);

                // The defaults overwrite any edits made under a previous template, so choosing a
                // template again starts over from these texts.
                mTime = "14:15";
                mDate = "2021年3月16日";
                mLocation = "湖北省武汉市洪山区";
                tvTime.setText(mTime);
                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                // The child is added only after its texts are set, so its first measure already
                // sees the final strings.
                addView(view);

                // The dialog cannot be closed by Back or by touching outside, so only its own
                // buttons end it. It opens the soft keyboard and is destroyed on dismiss. The
                // third argument is read from the field when the click happens, so the box starts
                // with the latest text, including earlier edits.
                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                // The lambda parameter hides the field of the same name. Without
                                // WaterDragView.this, the assignment would only change the
                                // parameter, and getBigView would still export the old text.
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                break;
            case 2:
                // Template 2 has only a date and a location. Its default location holds a line
                // break, so the location text shows on two lines, and the export copies the string
                // as is.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_2, null);
                tvLocation = view.findViewById(R.id.tv_location);
                tvDate = view.findViewById(R.id.tv_date);

                mDate = "2021年3月16日";
                mLocation = "湖北省武汉市洪山区\n光谷广场1-123号";
                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                addView(view);

                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                break;
            case 3:
                // Template 3 uses the same three fields and defaults as template 1, with only its
                // own layout.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_3, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvLocation = view.findViewById(R.id.tv_location);
                tvDate = view.findViewById(R.id.tv_date);

                mTime = "14:15";
                mDate = "2021年3月16日";
                mLocation = "湖北省武汉市洪山区";
                tvTime.setText(mTime);
                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                addView(view);

                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                break;
            case 4:
                // Template 4 adds a separate tv_week text backed by mWeek, and its date default
                // uses another form than templates 1 to 3.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_4, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvLocation = view.findViewById(R.id.tv_location);
                tvDate = view.findViewById(R.id.tv_date);
                tvWeek = view.findViewById(R.id.tv_week);

                mTime = "14:15";
                mDate = "2021.3.16";
                mLocation = "湖北省武汉市洪山区";
                mWeek = "星期二";
                tvTime.setText(mTime);
                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                tvWeek.setText(mWeek);
                addView(view);

                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                break;
            case 5:
                // Template 5 has no location field. Its date default holds the weekday as well, so
                // mLocation keeps whatever an earlier template left, and getBigView does not read
                // it for this type.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_5, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);

                mTime = "14:15";
                mDate = "2021.3.16 星期二";
                tvTime.setText(mTime);
                tvDate.setText(mDate);
                addView(view);

                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                break;
            case 6:
                // Template 6 shows time, location and date, and its date string holds the weekday
                // as in template 5.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_6, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvLocation = view.findViewById(R.id.tv_location);
                tvDate = view.findViewById(R.id.tv_date);

                mTime = "14:15";
                mLocation = "湖北省武汉市洪山区";
                mDate = "2021.3.16 星期二";
                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                addView(view);

                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                break;
            case 7:
                // In template 7, tv_week and mWeek carry a fixed label string rather than a
                // separate weekday, which sits inside the two-line date string. getBigView copies
                // both in the same way.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_7, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);
                tvWeek = view.findViewById(R.id.tv_week);

                mTime = "14:15";
                mLocation = "湖北省武汉市洪山区";
                mDate = "2021.3.16\n星期二";
                mWeek = "打卡下班";
                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                tvWeek.setText(mWeek);
                addView(view);

                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                break;
            case 8:
                // Template 8 has the same three fields as template 6, with its own layout and no
                // week text.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_8, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);

                mTime = "14:15";
                mLocation = "湖北省武汉市洪山区";
                mDate = "2021.3.16 星期二";
                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                addView(view);

                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                break;
            case 9:
                // Template 9 has four fields like template 7, with its own default label in mWeek
                // and a date without weekday.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_9, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);
                tvWeek = view.findViewById(R.id.tv_week);

                mTime = "14:15";
                mLocation = "湖北省武汉市洪山区";
                mDate = "2021.3.16";
                mWeek = "会议记录";
                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                tvWeek.setText(mWeek);
                addView(view);

                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                break;
            case 10:
                // Template 10 matches template 9 in fields and steps and differs only in its
                // layout and its default label text.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_10, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);
                tvWeek = view.findViewById(R.id.tv_week);

                mTime = "14:15";
                mLocation = "湖北省武汉市洪山区";
                mDate = "2021.3.16";
                mWeek = "执勤记录";
                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                tvWeek.setText(mWeek);
                addView(view);

                tvTime.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mTime, "请输入", mTime -> {
                                WaterDragView.this.mTime = mTime;
                                tvTime.setText(mTime);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                break;
            case 11:
                // Template 11 has six texts. The view with id tv_text_4 is bound to tvLocation, so
                // its text lives in mLocation, and getBigView uses the same mapping in its own
                // case 11. mDate holds date, time and weekday together, and mTime is not used.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_11, null);
                tvWeek = view.findViewById(R.id.tv_week);
                tvDate = view.findViewById(R.id.tv_date);
                tvText1 = view.findViewById(R.id.tv_text_1);
                tvText2 = view.findViewById(R.id.tv_text_2);
                tvText3 = view.findViewById(R.id.tv_text_3);
                tvLocation = view.findViewById(R.id.tv_text_4);

                mWeek = "工程记录";
                mDate = "2021.3.16  14:15 星期二";
                mText1 = "AB大厦123楼";
                mText2 = "板材更换";
                mText3 = "预计8小时完成";
                mLocation = "湖北省武汉市洪山区";
                tvWeek.setText(mWeek);
                tvDate.setText(mDate);
                tvText1.setText(mText1);
                tvText2.setText(mText2);
                tvText3.setText(mText3);
                tvLocation.setText(mLocation);
                addView(view);

                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvText1.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mText1, "请输入", mText1 -> {
                                WaterDragView.this.mText1 = mText1;
                                tvText1.setText(mText1);
                            })
                            .show();
                });
                tvText2.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mText2, "请输入", mText2 -> {
                                WaterDragView.this.mText2 = mText2;
                                tvText2.setText(mText2);
                            })
                            .show();
                });
                tvText3.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mText3, "请输入", mText3 -> {
                                WaterDragView.this.mText3 = mText3;
                                tvText3.setText(mText3);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                break;
            case 12:
                // Template 12 keeps date, time and weekday in the single mDate string, alongside a
                // location.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_12, null);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);

                mDate = "2021.3.16 14:15 星期二";
                mLocation = "湖北省武汉市洪山区";
                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                addView(view);

                tvDate.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mDate, "请输入", mDate -> {
                                WaterDragView.this.mDate = mDate;
                                tvDate.setText(mDate);
                            })
                            .show();
                });
                tvLocation.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mLocation, "请输入", mLocation -> {
                                WaterDragView.this.mLocation = mLocation;
                                tvLocation.setText(mLocation);
                            })
                            .show();
                });
                break;
            case 13:
                // Templates 13 and 14 show only the week text, in a font loaded from the app's
                // assets. A null result leaves the layout's own typeface in place instead of
                // failing.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_13, null);
                tvWeek = view.findViewById(R.id.tv_week);

                Typeface dragFont1 = FontsUtils.getTypefaceFromAsset(context, "fonts/PangMenZhengDaoCuShuTi.ttf");
                if (dragFont1 != null) {
                    tvWeek.setTypeface(dragFont1);
                }

                mWeek = "盗图必究";
                tvWeek.setText(mWeek);
                addView(view);

                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                break;
            case 14:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_14, null);
                tvWeek = view.findViewById(R.id.tv_week);

                // Same as template 13 with its own layout. The font lookup is repeated, and
                // getBigView loads it again for the export.
                Typeface dragFont2 = FontsUtils.getTypefaceFromAsset(context, "fonts/PangMenZhengDaoCuShuTi.ttf");
                if (dragFont2 != null) {
                    tvWeek.setTypeface(dragFont2);
                }

                mWeek = "盗图必究";
                tvWeek.setText(mWeek);
                addView(view);

                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                break;
            case 15:
                // Templates 15 and 16 show only the week text, in the layout's own typeface, and
                // differ in their layout and default text.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_15, null);
                tvWeek = view.findViewById(R.id.tv_week);

                mWeek = "实物拍摄 盗图必究";
                tvWeek.setText(mWeek);
                addView(view);

                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                break;
            case 16:
                // Like template 15, this touches only mWeek, so every other field keeps its
                // earlier value and is not exported for this type.
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_16, null);
                tvWeek = view.findViewById(R.id.tv_week);

                mWeek = "实物 拍摄";
                tvWeek.setText(mWeek);
                addView(view);

                tvWeek.setOnClickListener(view1 -> {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asInputConfirm("编辑文字", "", mWeek, "请输入", mWeek -> {
                                WaterDragView.this.mWeek = mWeek;
                                tvWeek.setText(mWeek);
                            })
                            .show();
                });
                break;
            // An unknown type adds no child. Since setWaterView has already removed the old one,
            // the view ends up empty.
            default:
                break;
        }
    }

    /**
     * Builds a fresh, detached copy of the current watermark from the "_big" layout that matches
     * mType, fills it from the m* fields and draws it with ImageUtils.view2Bitmap. Dialog edits
     * write through to those fields, so the bitmap shows the texts as last confirmed. Each call
     * inflates a new view and attaches no listeners.
     */
    public Bitmap getBigView() {
        View view = null;
        TextView tvTime, tvDate, tvLocation, tvWeek, tvText1, tvText2, tvText3;
        // The cases must stay in step with initView: the same type number, the same view ids and
        // the same field for each id. Otherwise the export shows other texts than the screen.
        switch (mType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_1_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);

                tvTime.setText(mTime);
                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                // The inflated view is never added to a parent, so the bitmap comes from a view
                // that is not on screen.
                return ImageUtils.view2Bitmap(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_2_big, null);
                tvLocation = view.findViewById(R.id.tv_location);
                tvDate = view.findViewById(R.id.tv_date);

                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                return ImageUtils.view2Bitmap(view);
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_3_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);

                tvTime.setText(mTime);
                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                return ImageUtils.view2Bitmap(view);
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_4_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvLocation = view.findViewById(R.id.tv_location);
                tvDate = view.findViewById(R.id.tv_date);
                tvWeek = view.findViewById(R.id.tv_week);

                tvTime.setText(mTime);
                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                tvWeek.setText(mWeek);
                return ImageUtils.view2Bitmap(view);
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_5_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);

                tvTime.setText(mTime);
                tvDate.setText(mDate);
                return ImageUtils.view2Bitmap(view);
            case 6:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_6_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvLocation = view.findViewById(R.id.tv_location);
                tvDate = view.findViewById(R.id.tv_date);

                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                return ImageUtils.view2Bitmap(view);
            case 7:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_7_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);
                tvWeek = view.findViewById(R.id.tv_week);

                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                tvWeek.setText(mWeek);
                return ImageUtils.view2Bitmap(view);
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_8_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);

                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                return ImageUtils.view2Bitmap(view);
            case 9:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_9_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);
                tvWeek = view.findViewById(R.id.tv_week);

                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                tvWeek.setText(mWeek);
                return ImageUtils.view2Bitmap(view);
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_10_big, null);
                tvTime = view.findViewById(R.id.tv_time);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);
                tvWeek = view.findViewById(R.id.tv_week);

                tvTime.setText(mTime);
                tvLocation.setText(mLocation);
                tvDate.setText(mDate);
                tvWeek.setText(mWeek);
                return ImageUtils.view2Bitmap(view);
            case 11:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_11_big, null);
                tvWeek = view.findViewById(R.id.tv_week);
                tvDate = view.findViewById(R.id.tv_date);
                tvText1 = view.findViewById(R.id.tv_text_1);
                tvText2 = view.findViewById(R.id.tv_text_2);
                tvText3 = view.findViewById(R.id.tv_text_3);
                // As in initView, the view with id tv_text_4 is filled from mLocation.
                tvLocation = view.findViewById(R.id.tv_text_4);

                tvWeek.setText(mWeek);
                tvDate.setText(mDate);
                tvText1.setText(mText1);
                tvText2.setText(mText2);
                tvText3.setText(mText3);
                tvLocation.setText(mLocation);
                return ImageUtils.view2Bitmap(view);
            case 12:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_12_big, null);
                tvDate = view.findViewById(R.id.tv_date);
                tvLocation = view.findViewById(R.id.tv_location);

                tvDate.setText(mDate);
                tvLocation.setText(mLocation);
                return ImageUtils.view2Bitmap(view);
            case 13:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_13_big, null);
                tvWeek = view.findViewById(R.id.tv_week);

                // The font is looked up again because the exported view is a separate inflation.
                // With a null result the "_big" layout keeps its own typeface, which can then
                // differ from the screen.
                Typeface dragFont1 = FontsUtils.getTypefaceFromAsset(context, "fonts/PangMenZhengDaoCuShuTi.ttf");
                if (dragFont1 != null) {
                    tvWeek.setTypeface(dragFont1);
                }

                tvWeek.setText(mWeek);
                return ImageUtils.view2Bitmap(view);
            case 14:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_14_big, null);
                tvWeek = view.findViewById(R.id.tv_week);

                Typeface dragFont2 = FontsUtils.getTypefaceFromAsset(context, "fonts/PangMenZhengDaoCuShuTi.ttf");
                if (dragFont2 != null) {
                    tvWeek.setTypeface(dragFont2);
                }

                tvWeek.setText(mWeek);
                return ImageUtils.view2Bitmap(view);
            case 15:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_15_big, null);
                tvWeek = view.findViewById(R.id.tv_week);

                tvWeek.setText(mWeek);
                return ImageUtils.view2Bitmap(view);
            case 16:
                view = LayoutInflater.from(context).inflate(R.layout.layout_water_16_big, null);
                tvWeek = view.findViewById(R.id.tv_week);

                tvWeek.setText(mWeek);
                return ImageUtils.view2Bitmap(view);
            // Reached when mType is 0 or any value outside 1 to 16, which leads to the null return
            // below.
            default:
                break;
        }
        // Callers get null before setWaterView has ever picked a template, or after it was given
        // an unknown type.
        return null;
    }

    /**
     * Caches the measured size for onTouchEvent, which needs the view's width and height to derive
     * r and b when it lays the view out by hand.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    // Treats the gesture as a drag (and takes it from the children) once it lasts 300 ms or moves 20 px
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Runs only while a child holds the gesture after taking the DOWN. If no child takes it,
        // for example a touch on a non-clickable part of the template, this method is not called
        // again for that gesture and onTouchEvent receives the DOWN and every MOVE itself.
        LogUtil.LogShow("onInterceptTouchEvent : " + MotionEvent.actionToString(event.getAction()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The time check only runs when a MOVE arrives. A finger held perfectly still
                // therefore stays with the child until it moves at all.
                long time = Math.abs(System.currentTimeMillis() - currentMS);
                float moveX = Math.abs(event.getX() - moveDownX);
                float moveY = Math.abs(event.getY() - moveDownY);
                // The result is true when the hold has reached 300 ms, or either axis has moved 20
                // px or more. For a DOWN at (100, 100) at time 0, a MOVE at 150 ms to (112, 105)
                // gives 12 and 5, so the tap stays with the TextView. A MOVE at 320 ms to (103,
                // 101) is taken, the child gets ACTION_CANCEL so no dialog opens, and the next
                // events go to onTouchEvent.
                return time >= 300 || (!(moveX < 20) || !(moveY < 20));
            case MotionEvent.ACTION_DOWN:
                // This DOWN may reach the child only, so it is the one place certain to see the
                // touch start. It records the point and time for the checks above.
                moveDownX = event.getX();
                moveDownY = event.getY();
                // Clears the flag left by the previous gesture even when a child takes the DOWN
                // and onTouchEvent never sees it.
                isDrag = false;
                downX = moveDownX;
                downY = moveDownY;
                currentMS = System.currentTimeMillis();
                break;
        }
        // For DOWN and any other action the default ViewGroup answer is used, which for ordinary
        // finger touches leaves the event with the children.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Moves the view with the finger once the offset from the touch-down point passes 10 px on
     * either axis. The view is kept inside the screen bounds and the new position is stored in the
     * layout params. It returns true whenever enabled, so once a gesture reaches here this view
     * keeps the rest of it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.LogShow("onTouchEvent : " + MotionEvent.actionToString(event.getAction()));

        // A disabled view returns false, so the parent can handle the touches and nothing moves.
        if (!isEnabled())
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                Log.e("kid", "ACTION_MOVE");
                // getX() is relative to this view, which is relaid out after each step. The
                // difference is therefore only the finger's movement since the last step, not
                // since the gesture began.
                float disX = event.getX() - downX;
                float disY = event.getY() - downY;
                // Moves of 10 px or less on both axes are ignored. The view stays put until the
                // finger has drifted past that much, then jumps by the whole offset. For example,
                // an 8 px move does nothing, and a later 12 px offset moves the view by 12 px.
                if (Math.abs(disX) > 10 || Math.abs(disY) > 10) {
                    Log.e("kid", "Drag");
                    isDrag = true;
                    // New bounds in the parent's coordinates, with the cached size. For example,
                    // with left 200, disX 15 and width 300, l = 215 and r = 515.
                    int l = (int) (getLeft() + disX);
                    int r = l + width;
                    int t = (int) (getTop() + disY);
                    int b = t + height;
                    // Keep the view inside the screen bounds
                    if (l < 0) {
                        // Pinned at the left edge, with r recomputed so the width stays the same.
                        l = 0;
                        r = l + width;
                    } else if (r > screenWidth) {
                        // For example, with width 300, screenWidth 1080 and l 900, r = 1200 is
                        // over the limit. It becomes 1080, so l = 780. The left-edge test runs
                        // first, so a view wider than screenWidth stays pinned at l = 0 and its
                        // right side goes past the limit.
                        r = screenWidth;
                        l = r - width;
                    }
                    if (t < 0) {
                        // Pinned at the top edge, with b recomputed so the height stays the same.
                        t = 0;
                        b = t + height;
                    } else if (b > screenHeight) {
                        // The bottom clamp works like the right one. For example, with height 200,
                        // screenHeight 1500 and t 1400, b = 1500 and t = 1300.
                        b = screenHeight;
                        t = b - height;
                    }
                    // The position is applied straight to the layout bounds, and kept in the
                    // layout params too, so a later layout pass of the parent (a text edited, the
                    // keyboard shown) leaves the view where it was dragged.
                    layout(l, t, r, b);
                    // The same params object is changed in place without setLayoutParams. The
                    // layout() call above has already moved the view, and the params take effect
                    // at the parent's next layout pass.
                    FrameLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
                    // Gravity is switched from the BOTTOM|LEFT set by setWaterView to TOP|LEFT, so
                    // the margins below are measured from the parent's top-left corner, the same
                    // origin as l and t.
                    lp.gravity = Gravity.TOP | Gravity.LEFT;
                    // Right and bottom margins stay 0; only the top-left corner is kept, while the
                    // size comes from measuring again.
                    lp.setMargins(l, t, 0, 0);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the DOWN, or when the DOWN lands directly on this
                // view. It repeats what onInterceptTouchEvent records so the drag starts from the
                // right point.
                isDrag = false;
                downX = event.getX();
                downY = event.getY();
                break;
        }
        // Every action is reported as handled, including UP and CANCEL, so a gesture that reached
        // this view never passes to views beneath it.
        return true;
    }
}
