package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj:xpopup), written from this app's calls.
 * <p>
 * A full-size overlay added to the activity's content view. It holds one content frame, into
 * which the subclass layout is inflated on first show, followed by a single {@link #onCreate()}.
 * The overlay takes every touch (a tap outside the content frame dismisses it) and, holding the
 * focus, the back key.
 * Fields are private so the app's subclasses and their anonymous classes see only View members.
 */
public class BasePopupView extends FrameLayout {

    /** Options set by XPopup.Builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private final FrameLayout popupContent;
    private boolean popupCreated;
    private boolean downOutside;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        popupContent = new FrameLayout(context);
        addView(popupContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Layout inflated into the popup on first show; 0 inflates nothing. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once after the layout has been inflated, so findViewById finds its views. */
    protected void onCreate() {
    }

    /** The frame that holds the inflated layout; subclasses place and style it. */
    public FrameLayout getPopupContentView() {
        return popupContent;
    }

    /** Puts the popup over the current activity, above any popup already showing. */
    public BasePopupView show() {
        // The popup is added at once; XPopup plays the chosen show animation and then calls
        // onShow, and neither happens in this stub.
        Activity activity = findActivity(getContext());
        ViewGroup root = activity.findViewById(android.R.id.content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!popupCreated) {
            popupCreated = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContent, true);
            }
            onCreate();
        }
        requestFocus();
        return this;
    }

    /** Removes the popup; does nothing when it is not showing. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        // The popup is removed at once, with no dismiss animation and no onDismiss call, unlike
        // XPopup.
        parent.removeView(this);
        popupContent.setTranslationY(0);
        if (popupInfo.isDestroyOnDismiss) {
            popupContent.removeAllViews();
            popupCreated = false;
        }
        // Hand the keys back to the popup below, if any.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i) instanceof BasePopupView) {
                parent.getChildAt(i).requestFocus();
                break;
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = event.getX() < popupContent.getLeft() || event.getX() > popupContent.getRight()
                || event.getY() < popupContent.getTop() || event.getY() > popupContent.getBottom();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downOutside = outside;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && downOutside && outside && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
