/*
 * Gives typed access to an inflated layout whose root is a LinearLayout with one required
 * TextView. Both inflate overloads pass the new view to bind, which fails with
 * NullPointerException naming the id when that TextView is absent, so every binding it returns
 * holds a non-null child.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msvLoadingMsgText;

  private ViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView msvLoadingMsgText) {
    this.rootView = rootView;
    this.msvLoadingMsgText = msvLoadingMsgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      TextView msvLoadingMsgText = rootView.findViewById(R.id.msv_loading_msg_text);
      if (msvLoadingMsgText == null) {
        id = R.id.msv_loading_msg_text;
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ViewLoadingBinding((LinearLayout) rootView, msvLoadingMsgText);
    }
    // Converts the numeric id into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
