/*
 * Gives typed access to the views of the activity_setting layout, which has a LinearLayout root
 * and nineteen child views. The inflate overloads produce the root and pass it to bind. bind
 * resolves every child by id in a fixed order and either returns a fully populated binding or
 * throws an exception that names the first id it could not find. The constructor is private, so
 * bind is the only path that creates an instance, and the fields are final once it has run.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The private root. It is exposed through getRoot and is typed LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * A RoundedImageView rather than a plain ImageView, so the view found at iv_user must be of that
   * class or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView ivUser;

  @NonNull
  public final ImageView ivVipBanner;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout setContact;

  @NonNull
  public final LinearLayout setLike;

  @NonNull
  public final LinearLayout setMore;

  @NonNull
  public final LinearLayout setPrivacy;

  @NonNull
  public final LinearLayout setUserAgreement;

  @NonNull
  public final ConstraintLayout setWorks;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHeadText;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * The private constructor is called only from bind, after all nineteen lookups are non-null. The
   * order of its parameters must stay in step with the argument list there.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivUser, @NonNull ImageView ivVipBanner,
      @NonNull LinearLayout llId, @NonNull LinearLayout setContact,
      @NonNull LinearLayout setLike, @NonNull LinearLayout setMore,
      @NonNull LinearLayout setPrivacy, @NonNull LinearLayout setUserAgreement,
      @NonNull ConstraintLayout setWorks, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCopy, @NonNull TextView tvHeadText, @NonNull TextView tvLogin,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvRemark,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.ivUser = ivUser;
    this.ivVipBanner = ivVipBanner;
    this.llId = llId;
    this.setContact = setContact;
    this.setLike = setLike;
    this.setMore = setMore;
    this.setPrivacy = setPrivacy;
    this.setUserAgreement = setUserAgreement;
    this.setWorks = setWorks;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvHeadText = tvHeadText;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  /**
   * Hands back the exact root that bind was given, so edits through the binding and through
   * getRoot act on the same views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. Without a parent, the root's layout_ attributes have
   * nothing to produce layout params from until the root is added somewhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent lets LayoutInflater build fitting layout params, while attach is left false;
   * attaching, if requested, is done with addView afterwards. A true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id to id before testing for null, and a miss breaks out of this
    // labeled block. After the block, id therefore names the first view that is absent. For
    // example, if bannerContainer, iv_back and iv_user are found but iv_vip_banner is not, id ends
    // as R.id.iv_vip_banner, and later ids such as ll_id are never looked up.
    missingId: {
      id = R.id.bannerContainer;
      // The generic findViewById result is cast to the declared type. A view of another class at
      // this id therefore raises a ClassCastException, not a null.
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user;
      RoundedImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_vip_banner;
      ImageView ivVipBanner = rootView.findViewById(id);
      if (ivVipBanner == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayout llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.set_contact;
      LinearLayout setContact = rootView.findViewById(id);
      if (setContact == null) {
        break missingId;
      }

      id = R.id.set_like;
      LinearLayout setLike = rootView.findViewById(id);
      if (setLike == null) {
        break missingId;
      }

      id = R.id.set_more;
      LinearLayout setMore = rootView.findViewById(id);
      if (setMore == null) {
        break missingId;
      }

      id = R.id.set_privacy;
      LinearLayout setPrivacy = rootView.findViewById(id);
      if (setPrivacy == null) {
        break missingId;
      }

      id = R.id.set_user_agreement;
      LinearLayout setUserAgreement = rootView.findViewById(id);
      if (setUserAgreement == null) {
        break missingId;
      }

      id = R.id.set_works;
      ConstraintLayout setWorks = rootView.findViewById(id);
      if (setWorks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_head_text;
      TextView tvHeadText = rootView.findViewById(id);
      if (tvHeadText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast requires the inflated root to
      // be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, bannerContainer, ivBack, ivUser,
          ivVipBanner, llId, setContact, setLike, setMore, setPrivacy, setUserAgreement, setWorks,
          toolbar, tvCopy, tvHeadText, tvLogin, tvName, tvNo, tvRemark, tvTitle);
    }
    // Converts the failing numeric id into its package:id/name resource name, so the error message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
