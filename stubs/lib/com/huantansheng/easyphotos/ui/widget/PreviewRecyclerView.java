package com.huantansheng.easyphotos.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for EasyPhotos' PreviewRecyclerView, written from this app's calls: a plain RecyclerView. */
public class PreviewRecyclerView extends RecyclerView {

    public PreviewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
