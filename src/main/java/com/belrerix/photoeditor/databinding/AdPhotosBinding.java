/*
 * Binds R.layout.ad_photos, whose root is a single FrameLayout with no looked-up children. The one
 * public field simply aliases the root.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class AdPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootViewAd;

  private AdPhotosBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootViewAd) {
    this.rootView = rootView;
    this.rootViewAd = rootViewAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPhotosBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the lookups that would otherwise fail on a null root,
    // since this layout has none.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as rootViewAd, so getRoot() and rootViewAd are the same object and no
    // ID lookup takes place.
    FrameLayout rootViewAd = (FrameLayout) rootView;

    return new AdPhotosBinding((FrameLayout) rootView, rootViewAd);
  }
}
