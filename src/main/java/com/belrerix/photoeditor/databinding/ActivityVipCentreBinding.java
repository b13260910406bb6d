/*
 * Wraps the VIP centre screen's layout, inflated from R.layout.activity_vip_centre, and holds
 * typed references to its 29 identified child views plus the root ConstraintLayout. Callers obtain
 * an instance through one of the inflate overloads, which both end in bind, or call bind directly
 * on an already inflated view. bind looks each view up by ID in a fixed order and stops at the
 * first one it cannot find, so an instance exists only when every referenced view is present.
 * After that the fields never change.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ActivityVipCentreBinding implements ViewBinding {
  /**
   * The root view handed to bind, exposed only through getRoot; it is the same object that was
   * searched for every child below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBuy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpenFapiao;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutDowntime;

  @NonNull
  public final ConstraintLayout layoutVipCenter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llGoLogin;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * Both radio buttons are looked up on their own, separately from rgVipPay, so each must carry
   * its own ID in the layout even though they are presumably children of that group.
   */
  @NonNull
  public final RadioButton rbVipAlipay;

  @NonNull
  public final RadioButton rbVipWechat;

  @NonNull
  public final RadioGroup rgVipPay;

  @NonNull
  public final RecyclerView rvVipGood;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout tabBuy;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponRemind;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvDowntimeHour;

  @NonNull
  public final TextView tvDowntimeMinute;

  @NonNull
  public final TextView tvDowntimeSecond;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvLoginRemind;

  @NonNull
  public final TextView tvTabPrice;

  @NonNull
  public final TextView tvTabSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipBuy;

  /**
   * Private so that bind is the only way to build an instance; since bind passes only non-null
   * lookups, every field here is guaranteed non-null.
   */
  private ActivityVipCentreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBuy, @NonNull ImageView ivBack,
      @NonNull ImageView ivOpenFapiao, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout layoutCoupon, @NonNull LinearLayout layoutDowntime,
      @NonNull ConstraintLayout layoutVipCenter, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llGoLogin, @NonNull LinearLayout llMoney,
      @NonNull RadioButton rbVipAlipay, @NonNull RadioButton rbVipWechat,
      @NonNull RadioGroup rgVipPay, @NonNull RecyclerView rvVipGood,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout tabBuy,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvCouponRemind, @NonNull TextView tvCouponTime,
      @NonNull TextView tvDowntimeHour, @NonNull TextView tvDowntimeMinute,
      @NonNull TextView tvDowntimeSecond, @NonNull TextView tvGoLogin,
      @NonNull TextView tvLoginRemind, @NonNull TextView tvTabPrice, @NonNull TextView tvTabSub,
      @NonNull TextView tvTitle, @NonNull TextView tvVipBuy) {
    this.rootView = rootView;
    this.bottomBuy = bottomBuy;
    this.ivBack = ivBack;
    this.ivOpenFapiao = ivOpenFapiao;
    this.ivTop = ivTop;
    this.layoutCoupon = layoutCoupon;
    this.layoutDowntime = layoutDowntime;
    this.layoutVipCenter = layoutVipCenter;
    this.llEmpty = llEmpty;
    this.llGoLogin = llGoLogin;
    this.llMoney = llMoney;
    this.rbVipAlipay = rbVipAlipay;
    this.rbVipWechat = rbVipWechat;
    this.rgVipPay = rgVipPay;
    this.rvVipGood = rvVipGood;
    this.scrollView = scrollView;
    this.tabBuy = tabBuy;
    this.toolbar = toolbar;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponRemind = tvCouponRemind;
    this.tvCouponTime = tvCouponTime;
    this.tvDowntimeHour = tvDowntimeHour;
    this.tvDowntimeMinute = tvDowntimeMinute;
    this.tvDowntimeSecond = tvDowntimeSecond;
    this.tvGoLogin = tvGoLogin;
    this.tvLoginRemind = tvLoginRemind;
    this.tvTabPrice = tvTabPrice;
    this.tvTabSub = tvTabSub;
    this.tvTitle = tvTitle;
    this.tvVipBuy = tvVipBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, typed as ConstraintLayout because bind cast it to
    // that type.
    return rootView;
  }

  @NonNull
  public static ActivityVipCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot apply layout params from a container, so the caller must
    // attach the returned root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here: the parent only supplies layout params, and
    // attaching is done explicitly below so that bind always receives the layout's own root rather
    // than the parent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of activity_vip_centre, or a view whose type is
   * ConstraintLayout and which contains every ID below, otherwise the cast or a lookup fails.
   */
  @NonNull
  public static ActivityVipCentreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break jumps past the return straight to the error path with id still holding the failed
    // lookup. For example, if the layout lacked tv_coupon_time, the first 19 lookups would
    // succeed, id would be set to R.id.tv_coupon_time, the null check would break, and the
    // exception message would name that ID.
    missingId: {
      id = R.id.bottom_buy;
      // findViewById searches rootView itself and all its descendants and returns null when no
      // view has this ID. If a view with this ID exists but is not a ConstraintLayout, the
      // assignment throws a ClassCastException instead of reaching the null check.
      ConstraintLayout bottomBuy = rootView.findViewById(id);
      if (bottomBuy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_open_fapiao;
      ImageView ivOpenFapiao = rootView.findViewById(id);
      if (ivOpenFapiao == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      ConstraintLayout layoutCoupon = rootView.findViewById(id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_downtime;
      LinearLayout layoutDowntime = rootView.findViewById(id);
      if (layoutDowntime == null) {
        break missingId;
      }

      id = R.id.layout_vip_center;
      ConstraintLayout layoutVipCenter = rootView.findViewById(id);
      if (layoutVipCenter == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_go_login;
      LinearLayout llGoLogin = rootView.findViewById(id);
      if (llGoLogin == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rb_vip_alipay;
      RadioButton rbVipAlipay = rootView.findViewById(id);
      if (rbVipAlipay == null) {
        break missingId;
      }

      id = R.id.rb_vip_wechat;
      RadioButton rbVipWechat = rootView.findViewById(id);
      if (rbVipWechat == null) {
        break missingId;
      }

      id = R.id.rg_vip_pay;
      RadioGroup rgVipPay = rootView.findViewById(id);
      if (rgVipPay == null) {
        break missingId;
      }

      id = R.id.rv_vip_good;
      RecyclerView rvVipGood = rootView.findViewById(id);
      if (rvVipGood == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_buy;
      ConstraintLayout tabBuy = rootView.findViewById(id);
      if (tabBuy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = rootView.findViewById(id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_remind;
      TextView tvCouponRemind = rootView.findViewById(id);
      if (tvCouponRemind == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_downtime_hour;
      TextView tvDowntimeHour = rootView.findViewById(id);
      if (tvDowntimeHour == null) {
        break missingId;
      }

      id = R.id.tv_downtime_minute;
      TextView tvDowntimeMinute = rootView.findViewById(id);
      if (tvDowntimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_downtime_second;
      TextView tvDowntimeSecond = rootView.findViewById(id);
      if (tvDowntimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_remind;
      TextView tvLoginRemind = rootView.findViewById(id);
      if (tvLoginRemind == null) {
        break missingId;
      }

      id = R.id.tv_tab_price;
      TextView tvTabPrice = rootView.findViewById(id);
      if (tvTabPrice == null) {
        break missingId;
      }

      id = R.id.tv_tab_sub;
      TextView tvTabSub = rootView.findViewById(id);
      if (tvTabSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_buy;
      TextView tvVipBuy = rootView.findViewById(id);
      if (tvVipBuy == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityVipCentreBinding((ConstraintLayout) rootView, bottomBuy, ivBack,
          ivOpenFapiao, ivTop, layoutCoupon, layoutDowntime, layoutVipCenter, llEmpty, llGoLogin,
          llMoney, rbVipAlipay, rbVipWechat, rgVipPay, rvVipGood, scrollView, tabBuy, toolbar,
          tvCouponMoney, tvCouponRemind, tvCouponTime, tvDowntimeHour, tvDowntimeMinute,
          tvDowntimeSecond, tvGoLogin, tvLoginRemind, tvTabPrice, tvTabSub, tvTitle, tvVipBuy);
    }
    // Turns the numeric ID into its full resource name, so the message identifies the view by name
    // instead of by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as soon as binding happens, rather than as a null dereference
    // later when some screen code touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
