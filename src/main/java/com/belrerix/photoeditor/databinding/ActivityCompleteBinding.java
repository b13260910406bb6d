/*
 * Wraps the activity_complete layout, whose root is a LinearLayout, in a holder of ten typed view
 * references. The inflate overloads create the view tree and forward its root to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind fetches each required view by id, one
 * after another, and stops at the first one that is absent. In that case it throws a
 * NullPointerException with the resource name of that id. Otherwise it builds the holder, whose
 * fields are never reassigned.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ActivityCompleteBinding implements ViewBinding {
  /**
   * Unlike the editing screens' holders, this root is a LinearLayout; bind casts to that type, so
   * a tree with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout by type; bind adds nothing to it and only stores the reference.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMoments;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqzone;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final TextView tvWorks;

  @NonNull
  public final TextView tvWx;

  private ActivityCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvComplete,
      @NonNull TextView tvMoments, @NonNull TextView tvQq, @NonNull TextView tvQqzone,
      @NonNull TextView tvWeibo, @NonNull TextView tvWorks, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvComplete = tvComplete;
    this.tvMoments = tvMoments;
    this.tvQq = tvQq;
    this.tvQqzone = tvQqzone;
    this.tvWeibo = tvWeibo;
    this.tvWorks = tvWorks;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; attaching happens afterwards so that the root returned
    // to bind is the layout's own root view.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error.
    int id;
    // The order of lookups decides which id is reported: for a tree missing both tv_qq and tv_wx,
    // the sixth lookup breaks first and tv_qq is named.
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

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      // The seven TextView lookups from here on differ only in id; each one must find a TextView
      // or a subclass, or the implicit cast throws.
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_moments;
      TextView tvMoments = rootView.findViewById(id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qqzone;
      TextView tvQqzone = rootView.findViewById(id);
      if (tvQqzone == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = rootView.findViewById(id);
      if (tvWeibo == null) {
        break missingId;
      }

      id = R.id.tv_works;
      TextView tvWorks = rootView.findViewById(id);
      if (tvWorks == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // All ten references are known non-null here, since any null lookup would already have left
      // the labelled block.
      return new ActivityCompleteBinding((LinearLayout) rootView, bannerContainer, ivBack, toolbar,
          tvComplete, tvMoments, tvQq, tvQqzone, tvWeibo, tvWorks, tvWx);
    }
    // getResourceName resolves the id left by the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
