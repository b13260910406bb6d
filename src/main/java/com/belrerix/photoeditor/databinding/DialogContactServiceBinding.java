/*
 * Binds the contact-service dialog layout, R.layout.dialog_contact_service, under a LinearLayout
 * root. It holds six child references, one of which, linearRoot, is the root itself rather than a
 * looked-up child. bind finds the other children by ID in order and throws, naming the first
 * missing one. After that, all fields are final and non-null.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class DialogContactServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWx;

  /**
   * Held as a plain View, so any view class with ID line is accepted.
   */
  @NonNull
  public final View line;

  /**
   * Refers to the same object as rootView; it needs no ID of its own in the layout.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  private DialogContactServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ImageView imgClose, @NonNull ImageView imgWx,
      @NonNull View line, @NonNull LinearLayout linearRoot, @NonNull TextView tvTitle,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgClose = imgClose;
    this.imgWx = imgWx;
    this.line = line;
    this.linearRoot = linearRoot;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The first ID that cannot be found leaves the block with id set to it, and the code below
    // reports it by name.
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView imgWx = rootView.findViewById(id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so id is left unchanged here, and a
      // non-LinearLayout root throws a ClassCastException at this step, before tv_title is
      // checked.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // rootView and linearRoot are passed as the same object.
      return new DialogContactServiceBinding((LinearLayout) rootView, clContent, imgClose, imgWx,
          line, linearRoot, tvTitle, tvWx);
    }
    // getResourceName gives the full name of the first missing ID, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
