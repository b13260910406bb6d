/*
 * Holds typed references to the views of the activity_my_works layout. The inflate overloads
 * inflate that layout and pass its root to bind, which looks up four required views by id and only
 * then builds the binding, throwing with the missing view's resource name otherwise. Since bind
 * casts the root, it must be a LinearLayout.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ActivityMyWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored as a ConstraintLayout, so the view with id toolbar must be one or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private so that instances only come from bind, which guarantees that all four views were
   * found.
   */
  private ActivityMyWorksBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually when requested; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorksBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Checks run in a fixed order, so only the first missing view is named even when more are
    // absent.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root here means a layout whose root is not a LinearLayout fails only after all
      // four lookups succeed.
      return new ActivityMyWorksBinding((LinearLayout) rootView, bannerContainer, ivBack,
          recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
