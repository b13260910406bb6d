/*
 * Lets the user rotate the given bitmap by 90 degrees either way or mirror it across either axis,
 * previewing each result in a PhotoView and posting the final bitmap on ok. Each transform button
 * shows the host activity's loading indicator and builds a transformed copy into the bitmap field
 * on an IO thread. On success it displays that copy, passes the replaced field to the activity for
 * recycling and hides the indicator. The isRecycle flag and the replaced field together keep the
 * caller's bitmap out of recycling.
 */
package com.belrerix.photoeditor.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.github.chrisbanes.photoview.PhotoView;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.event.MessageEvent;
import com.belrerix.photoeditor.ui.activity.ImageEditActivity;
import com.lxj.xpopup.impl.FullScreenPopupView;

import org.greenrobot.eventbus.EventBus;

public class EditRotatePopup extends FullScreenPopupView implements View.OnClickListener {

    private Bitmap bitmap;
    private PhotoView photoView;
    /**
     * False while the bitmap field still holds the caller's bitmap; the first successful transform
     * sets it, and nothing resets it.
     */
    private boolean isRecycle;
    /** The copy the last transform replaced, recycled once its successor is shown. */
    private Bitmap replaced;

    public EditRotatePopup(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        this.isRecycle = false;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        photoView = findViewById(R.id.photoView);
        // Shows the untransformed image until a transform button is pressed.
        photoView.setImageBitmap(bitmap);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_ok).setOnClickListener(this);
        findViewById(R.id.rotate_left).setOnClickListener(this);
        findViewById(R.id.rotate_right).setOnClickListener(this);
        findViewById(R.id.rotate_level).setOnClickListener(this);
        findViewById(R.id.rotate_vertical).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.iv_ok:
                // The popup is dismissed before the event is posted. The posted bitmap is the
                // latest transformed one, or a copy of the original if nothing was changed, as the
                // editor recycles the bitmap it replaces.
                dismiss();
                MessageEvent msg = new MessageEvent(100);
                msg.setObj(isRecycle ? bitmap : bitmap.copy(bitmap.getConfig(), true));
                EventBus.getDefault().post(msg);
                break;
            case R.id.rotate_left:
                ((ImageEditActivity)getContext()).showLoading();
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() throws Throwable {
                        // The field is replaced on the IO thread. If the transform hits
                        // OutOfMemoryError it returns the bitmap unchanged.
                        bitmap = toRotate(bitmap, -90);
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        // onSuccess runs on the main thread after doInBackground returns, so the
                        // view reads the field only after the IO thread has written it.
                        photoView.setImageBitmap(bitmap);
                        ((ImageEditActivity)getContext()).recycledBitmap(replaced);
                        ((ImageEditActivity)getContext()).dismissLoading();
                    }
                });
                break;
            case R.id.rotate_right:
                ((ImageEditActivity)getContext()).showLoading();
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() throws Throwable {
                        // 90 turns the image clockwise on screen, while the -90 used for
                        // rotate_left turns it counterclockwise.
                        bitmap = toRotate(bitmap, 90);
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        photoView.setImageBitmap(bitmap);
                        ((ImageEditActivity)getContext()).recycledBitmap(replaced);
                        ((ImageEditActivity)getContext()).dismissLoading();
                    }
                });
                break;
            case R.id.rotate_level:
                ((ImageEditActivity)getContext()).showLoading();
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() throws Throwable {
                        // rotate_level mirrors left to right.
                        bitmap = toHorizontalMirror(bitmap);
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        photoView.setImageBitmap(bitmap);
                        ((ImageEditActivity)getContext()).recycledBitmap(replaced);
                        ((ImageEditActivity)getContext()).dismissLoading();
                    }
                });
                break;
            case R.id.rotate_vertical:
                ((ImageEditActivity)getContext()).showLoading();
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() throws Throwable {
                        // rotate_vertical mirrors top to bottom.
                        bitmap = toVerticalMirror(bitmap);
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        photoView.setImageBitmap(bitmap);
                        ((ImageEditActivity)getContext()).recycledBitmap(replaced);
                        ((ImageEditActivity)getContext()).dismissLoading();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns a rotated copy. The source is recycled, after the copy is shown, only when it is a
     * copy this popup made earlier. Every transform after the first sets isRecycle, so only the
     * caller's original bitmap is spared.
     */
    private Bitmap toRotate(Bitmap bitmap, int degree) {
        Matrix m = new Matrix();

        // Rotates around the image center; createBitmap then sizes the output to the rotated
        // bounds, so a 400×300 image comes back 300×400.
        m.setRotate(degree, (float) bitmap.getWidth() / 2,
                (float) bitmap.getHeight() / 2);
        try {
            // The true flag turns on bilinear filtering while the pixels are resampled.
            Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), m, true);
            // This bookkeeping runs only once createBitmap has returned, so an OutOfMemoryError
            // leaves isRecycle and replaced as they were.
            if (isRecycle) {
                replaced = bitmap;
            } else {
                isRecycle = true;
            }
            return bmp2;
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    private Bitmap toVerticalMirror(Bitmap src) {
        Matrix matrix = new Matrix();
        // A y scale of -1 flips top to bottom; createBitmap moves the result back into positive
        // coordinates, so the output keeps w×h.
        matrix.postScale(1, -1);
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap newBitmap;
        try {
            newBitmap = Bitmap.createBitmap(src, 0, 0, w, h, matrix,
                    true);
            // Same copy bookkeeping as in toRotate.
            if (isRecycle) {
                replaced = src;
            } else {
                isRecycle = true;
            }
            return newBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return src;
    }

    private Bitmap toHorizontalMirror(Bitmap src) {
        Matrix matrix = new Matrix();
        // An x scale of -1 flips left to right; the output stays w×h.
        matrix.postScale(-1, 1);

        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap newBitmap;
        try {
            newBitmap = Bitmap.createBitmap(src, 0, 0, w, h, matrix,
                    true);
            // Same copy bookkeeping as in toRotate.
            if (isRecycle) {
                replaced = src;
            } else {
                isRecycle = true;
            }
            return newBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return src;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_edit_rotate;
    }
}
