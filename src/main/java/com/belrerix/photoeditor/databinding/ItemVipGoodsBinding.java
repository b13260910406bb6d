/*
 * Gives typed access to the item_vip_goods layout, a LinearLayout root holding eight required
 * views: an ImageView, a LinearLayout, a ConstraintLayout and five TextViews. inflate creates the
 * tree and hands it to bind. bind looks the views up one by one and passes them to the private
 * constructor in the same order as the fields. Instances are built only by bind, so every field is
 * non-null once a binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ItemVipGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final ConstraintLayout rlGood;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldFee;

  @NonNull
  public final TextView tvTehui;

  /**
   * Parameter order must match the call in bind. Several parameters share the TextView type, so
   * swapping two of them still compiles but binds the wrong widgets.
   */
  private ItemVipGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHot,
      @NonNull LinearLayout llFee, @NonNull ConstraintLayout rlGood, @NonNull TextView tvFee,
      @NonNull TextView tvFeePrice, @NonNull TextView tvName, @NonNull TextView tvOldFee,
      @NonNull TextView tvTehui) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.llFee = llFee;
    this.rlGood = rlGood;
    this.tvFee = tvFee;
    this.tvFeePrice = tvFeePrice;
    this.tvName = tvName;
    this.tvOldFee = tvOldFee;
    this.tvTehui = tvTehui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first gap. If both ll_fee and tv_name are
      // missing, only ll_fee is reported.
      ImageView ivHot = rootView.findViewById(R.id.iv_hot);
      if (ivHot == null) {
        id = R.id.iv_hot;
        break missingId;
      }

      LinearLayout llFee = rootView.findViewById(R.id.ll_fee);
      if (llFee == null) {
        id = R.id.ll_fee;
        break missingId;
      }

      // Must resolve to a ConstraintLayout. The generic findViewById result is cast on assignment,
      // so a different view type under rl_good throws ClassCastException.
      ConstraintLayout rlGood = rootView.findViewById(R.id.rl_good);
      if (rlGood == null) {
        id = R.id.rl_good;
        break missingId;
      }

      TextView tvFee = rootView.findViewById(R.id.tv_fee);
      if (tvFee == null) {
        id = R.id.tv_fee;
        break missingId;
      }

      TextView tvFeePrice = rootView.findViewById(R.id.tv_fee_price);
      if (tvFeePrice == null) {
        id = R.id.tv_fee_price;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvOldFee = rootView.findViewById(R.id.tv_old_fee);
      if (tvOldFee == null) {
        id = R.id.tv_old_fee;
        break missingId;
      }

      TextView tvTehui = rootView.findViewById(R.id.tv_tehui);
      if (tvTehui == null) {
        id = R.id.tv_tehui;
        break missingId;
      }

      return new ItemVipGoodsBinding((LinearLayout) rootView, ivHot, llFee, rlGood, tvFee,
          tvFeePrice, tvName, tvOldFee, tvTehui);
    }
    // id is definitely assigned here because every break sets it first. getResourceName turns it
    // into a name such as package:id/tv_tehui for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
