/*
 * Binds the image editing screen's layout to typed fields: a PhotoView, five feature TextViews,
 * two containers, a toolbar, a back icon and a save button. inflate produces the tree from
 * R.layout.activity_image_edit, and bind resolves each of the eleven child IDs in turn before
 * calling the private constructor. The first ID that resolves to null stops binding with a
 * NullPointerException naming it. The returned object's getRoot is the ConstraintLayout that was
 * bound.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.belrerix.photoeditor.R;

public final class ActivityImageEditBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view given to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Button btnSave;

  /**
   * editFeatures1 to editFeatures5 are five separate TextViews with IDs edit_features_1 to
   * edit_features_5, each looked up and null-checked on its own.
   */
  @NonNull
  public final TextView editFeatures1;

  @NonNull
  public final TextView editFeatures2;

  @NonNull
  public final TextView editFeatures3;

  @NonNull
  public final TextView editFeatures4;

  @NonNull
  public final TextView editFeatures5;

  @NonNull
  public final ConstraintLayout featuresContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityImageEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull Button btnSave,
      @NonNull TextView editFeatures1, @NonNull TextView editFeatures2,
      @NonNull TextView editFeatures3, @NonNull TextView editFeatures4,
      @NonNull TextView editFeatures5, @NonNull ConstraintLayout featuresContainer,
      @NonNull ImageView ivBack, @NonNull PhotoView photoView, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnSave = btnSave;
    this.editFeatures1 = editFeatures1;
    this.editFeatures2 = editFeatures2;
    this.editFeatures3 = editFeatures3;
    this.editFeatures4 = editFeatures4;
    this.editFeatures5 = editFeatures5;
    this.featuresContainer = featuresContainer;
    this.ivBack = ivBack;
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which is the form used when the tree becomes
    // an activity's whole content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching, when asked for,
    // happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // IDs are tried in a fixed order, and the first null wins. For example, if a layout lacks both
    // edit_features_3 and photoView, the message names only edit_features_3, because it is checked
    // earlier.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The five feature views are checked in number order, so if edit_features_3 and
      // edit_features_5 are both absent, edit_features_3 is the one reported.
      id = R.id.edit_features_1;
      TextView editFeatures1 = rootView.findViewById(id);
      if (editFeatures1 == null) {
        break missingId;
      }

      id = R.id.edit_features_2;
      TextView editFeatures2 = rootView.findViewById(id);
      if (editFeatures2 == null) {
        break missingId;
      }

      id = R.id.edit_features_3;
      TextView editFeatures3 = rootView.findViewById(id);
      if (editFeatures3 == null) {
        break missingId;
      }

      id = R.id.edit_features_4;
      TextView editFeatures4 = rootView.findViewById(id);
      if (editFeatures4 == null) {
        break missingId;
      }

      id = R.id.edit_features_5;
      TextView editFeatures5 = rootView.findViewById(id);
      if (editFeatures5 == null) {
        break missingId;
      }

      id = R.id.features_container;
      ConstraintLayout featuresContainer = rootView.findViewById(id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photoView;
      // findViewById takes its return type from this variable. A view with this ID that is not a
      // PhotoView therefore fails with ClassCastException here, not with the null check below.
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only now, after all eleven lookups succeed, so a
      // root of another class fails with ClassCastException.
      return new ActivityImageEditBinding((ConstraintLayout) rootView, bottomContainer, btnSave,
          editFeatures1, editFeatures2, editFeatures3, editFeatures4, editFeatures5,
          featuresContainer, ivBack, photoView, toolbar);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
