package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * Stand-in for Doodle's DoodleOnTouchGestureListener (cn.hzw.doodle), written from this app's calls:
 * turns the gestures of a {@link DoodleTouchDetector} into strokes and zooming on a {@link DoodleView}.
 * Items are never selectable here (the app keeps edit mode off), so the selection listener is not
 * called.
 */
public class DoodleOnTouchGestureListener {

    private final DoodleView mDoodle;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        mDoodle = doodle;
    }

    /** Selects an item; only ever called with null, and nothing is selected, so nothing to do. */
    public void setSelectedItem(IDoodleSelectableItem selectableItem) {
    }

    void onStrokeStart(float x, float y) {
        mDoodle.startStroke(x, y);
    }

    void onStrokeMove(float x, float y) {
        mDoodle.moveStroke(x, y);
    }

    void onStrokeEnd() {
        mDoodle.finishStroke();
    }

    void onStrokeCancel() {
        mDoodle.cancelStroke();
    }

    void onPinch(float factor, float focusX, float focusY, float dx, float dy) {
        mDoodle.zoom(factor, focusX, focusY, dx, dy);
    }

    /** Selection callbacks. */
    public interface ISelectionListener {

        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }
}
