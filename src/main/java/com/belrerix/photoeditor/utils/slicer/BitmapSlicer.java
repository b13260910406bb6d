/*
 * Cuts one bitmap into a grid of horizontalPicNumber by verticalPicNumber tiles and saves each
 * tile as a temporary JPEG file. The source is treated as a canvas of 667-unit squares separated
 * by 24-unit gaps. The caller sets the source bitmap and listener, then calls slice(), which runs
 * the cutting on an IO thread and reports either the list of file paths or a failure to the
 * listener. The source is recycled and cleared after slicing, so a second slice() call reports
 * failure. The calculateOutput methods size the largest region with the grid's aspect ratio that
 * fits inside given input dimensions.
 */
package com.belrerix.photoeditor.utils.slicer;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.belrerix.photoeditor.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class BitmapSlicer {

    // 方格图像边框长度
    private static final int PIC_BORDER_LEN = 667;
    // 图片之间分隔条的长短
    private static final int PIC_DIVIDER_LEN = 24;

    private Bitmap srcBitmap;

    private int horizontalPicNumber;
    private int verticalPicNumber;

    // 图片的比例
    private int mAspectX;
    private int mAspectY;

    private BitmapSliceListener mListener;

    public BitmapSlicer(int horizontalPicNumber, int verticalPicNumber) {
        this.horizontalPicNumber = horizontalPicNumber;
        this.verticalPicNumber = verticalPicNumber;
        // These values are the grid's virtual size, used as its aspect ratio. Example: a 3×1 grid
        // gives mAspectX = 667*3 + 24*2 = 2049 and mAspectY = 667.
        this.mAspectX = PIC_BORDER_LEN * horizontalPicNumber + PIC_DIVIDER_LEN * (horizontalPicNumber - 1);
        this.mAspectY = PIC_BORDER_LEN * verticalPicNumber + PIC_DIVIDER_LEN * (verticalPicNumber - 1);
    }

    public final BitmapSlicer registerListener(BitmapSliceListener listener) {
        this.mListener = listener;
        return this;
    }

    public final BitmapSlicer setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
        return this;
    }

    public final void slice() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<String>>() {
            @Override
            public List<String> doInBackground() {
                // A null return marks a missing or recycled source; onSuccess maps it to
                // onSliceFailed.
                if (srcBitmap == null || srcBitmap.isRecycled()) {
                    return null;
                } else {
                    return doSlice();
                }
            }

            @Override
            public void onSuccess(List<String> pictures) {
                if (pictures != null) {
                    if (mListener != null) {
                        mListener.onSliceSuccess(pictures);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onSliceFailed();
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (mListener != null) {
                    mListener.onSliceFailed();
                }
            }
        });
    }

    private List<String> doSlice() {
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        int horizontalCount = horizontalPicNumber;
        int verticalCount = verticalPicNumber;

        // Scales the virtual tile and gap sizes to source pixels with integer division, which
        // rounds down. Example: a 2049×667 source in a 3×1 grid gives destWidth 667 and offsetX
        // 24, so tiles start at x 0, 691 and 1382. Because each term is rounded down, the last
        // tile always ends inside the bitmap.
        int destWidth = (srcWidth * PIC_BORDER_LEN / mAspectX);
        int destHeight = (srcHeight * PIC_BORDER_LEN / mAspectY);
        int offsetX = srcWidth * PIC_DIVIDER_LEN / mAspectX;
        int offsetY = srcHeight * PIC_DIVIDER_LEN / mAspectY;
        Bitmap bm;

        List<String> pictures = new ArrayList<>();
        // Tiles are saved row by row, so the list runs left to right, then top to bottom.
        for (int y = 0; y < verticalCount; ++y) {
            for (int x = 0; x < horizontalCount; ++x) {
                bm = Bitmap.createBitmap(srcBitmap,
                        x * destWidth + offsetX * x,
                        y * destHeight + offsetY * y,
                        destWidth, destHeight);
                String filePath = FileUtil.getTempJpgImageFile();
                // The true flag makes ImageUtils recycle each tile after saving, so only one tile
                // bitmap is held at a time.
                ImageUtils.save(bm, filePath, Bitmap.CompressFormat.JPEG, true);
                pictures.add(filePath);
            }
        }
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
            srcBitmap = null;
        }

        return pictures;
    }

    public final int getAspectX() {
        return mAspectX;
    }

    public final int getAspectY() {
        return mAspectY;
    }

    /**
     * Keeps the input dimension that limits the fit and scales the other by the grid ratio.
     * Example with a 3×1 grid (2049:667) and a 1000×1000 input: the input is narrower than the
     * grid, so the width stays 1000 and calculateOutputY gives 1000*667/2049 = 325.
     */
    public final int calculateOutputX(int inputX, int inputY) {
        int rate = compareRate(inputX, inputY);
        switch (rate) {
            case 1:
                return inputY * getAspectX() / getAspectY();

            case -1:
                return inputX;

            case 0:
                return inputX;

            default:
        }
        return 0;
    }

    public final int calculateOutputY(int inputX, int inputY) {
        int rate = compareRate(inputX, inputY);
        switch (rate) {
            case 1:
                return inputY;

            case -1:
                return inputX * getAspectY() / getAspectX();

            case 0:
                return inputY;

            default:
        }
        return 0;
    }

    /**
     * Returns 1 when the input is wider than the grid ratio, -1 when narrower and 0 when equal. An
     * inputY of 0 with a positive inputX makes inRate infinite, which gives 1.
     */
    private int compareRate(int inputX, int inputY) {
        double outRate = getAspectX() * 1.0 / getAspectY();
        double inRate = inputX * 1.0 / inputY;
        int rate;
        if (outRate < inRate) {
            rate = 1;
        } else if (outRate > inRate) {
            rate = -1;
        } else {
            rate = 0;
        }
        return rate;
    }

    /**
     * Receives the tile file paths on success, or a failure call when the source is missing or
     * slicing throws.
     */
    public interface BitmapSliceListener {
        void onSliceSuccess(List<String> pictures);

        void onSliceFailed();
    }

}
