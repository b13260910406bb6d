/*
 * Holds typed references to the views of the activity_more_setting layout, so callers can use them
 * without their own id lookups. An instance comes either from an inflate overload, which inflates
 * the layout and passes its root to bind, or from bind on a hierarchy that is already inflated.
 * bind looks up every required view by id and calls the private constructor only once all sixteen
 * are found, so no field of a built binding is null. The root must be a LinearLayout because bind
 * casts it.
 */
package com.belrerix.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrerix.photoeditor.R;

public final class ActivityMoreSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccountCancellation;

  @NonNull
  public final LinearLayout llCheckUpdates;

  @NonNull
  public final LinearLayout llCleanCache;

  /**
   * Filled from the view whose id is R.id.ll_hsitory_account.
   */
  @NonNull
  public final LinearLayout llHsitoryAccount;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llPersonalAds;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * The generic findViewById result is cast to Switch when bind stores it, so a view of another
   * type under that id throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final Switch swPersonalAds;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUserNo;

  @NonNull
  public final TextView tvVersion;

  private ActivityMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAccountCancellation, @NonNull LinearLayout llCheckUpdates,
      @NonNull LinearLayout llCleanCache, @NonNull LinearLayout llHsitoryAccount,
      @NonNull LinearLayout llNo, @NonNull LinearLayout llPersonalAds,
      @NonNull LinearLayout llVersion, @NonNull Switch swPersonalAds, @NonNull TextView tvCopy,
      @NonNull TextView tvLogout, @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
      @NonNull TextView tvUserNo, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.llAccountCancellation = llAccountCancellation;
    this.llCheckUpdates = llCheckUpdates;
    this.llCleanCache = llCleanCache;
    this.llHsitoryAccount = llHsitoryAccount;
    this.llNo = llNo;
    this.llPersonalAds = llPersonalAds;
    this.llVersion = llVersion;
    this.swPersonalAds = swPersonalAds;
    this.tvCopy = tvCopy;
    this.tvLogout = tvLogout;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUserNo = tvUserNo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; parent is still given so the inflater
    // can build layout params for the root. When attachToParent is true the parent must be
    // non-null, or parent.addView throws.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if a view is missing the exception
    // comes after the parent already holds the new root.
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // findViewById searches the root and its descendants, and the views are checked in a fixed
    // order, so when several are missing only the first one in this order is reported.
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

      id = R.id.ll_account_cancellation;
      LinearLayout llAccountCancellation = rootView.findViewById(id);
      if (llAccountCancellation == null) {
        break missingId;
      }

      id = R.id.ll_check_updates;
      LinearLayout llCheckUpdates = rootView.findViewById(id);
      if (llCheckUpdates == null) {
        break missingId;
      }

      id = R.id.ll_clean_cache;
      LinearLayout llCleanCache = rootView.findViewById(id);
      if (llCleanCache == null) {
        break missingId;
      }

      id = R.id.ll_hsitory_account;
      LinearLayout llHsitoryAccount = rootView.findViewById(id);
      if (llHsitoryAccount == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayout llNo = rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_personal_ads;
      LinearLayout llPersonalAds = rootView.findViewById(id);
      if (llPersonalAds == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.sw_personal_ads;
      Switch swPersonalAds = rootView.findViewById(id);
      if (swPersonalAds == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_no;
      TextView tvUserNo = rootView.findViewById(id);
      if (tvUserNo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityMoreSettingBinding((LinearLayout) rootView, bannerContainer, ivBack,
          llAccountCancellation, llCheckUpdates, llCleanCache, llHsitoryAccount, llNo,
          llPersonalAds, llVersion, swPersonalAds, tvCopy, tvLogout, tvTitle, tvUpdate, tvUserNo,
          tvVersion);
    }
    // Converts the numeric id to its full resource name, so the message shows the name of the
    // missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
