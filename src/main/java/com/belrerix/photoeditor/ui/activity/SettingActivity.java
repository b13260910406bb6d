/*
 * Settings screen that routes taps on its entries to other screens: the works list, a
 * customer-service popup, web pages for the user agreement and privacy policy, and the
 * more-settings screen. Every entry except back first checks CountDownUtil.isDoubleClick() and
 * returns when it reports true, so a quick second tap starts nothing. Back simply finishes the
 * activity through finishActivity().
 */
package com.belrerix.photoeditor.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belrerix.lib_jar.view.aty.WebActivity;
import com.belrerix.photoeditor.R;
import com.belrerix.photoeditor.base.BaseActivity;
import com.belrerix.photoeditor.databinding.ActivitySettingBinding;
import com.belrerix.photoeditor.ui.popup.KefuPopup;
import com.belrerix.photoeditor.utils.CountDownUtil;
import com.lxj.xpopup.XPopup;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    protected int loadView() {
        return R.layout.activity_setting;
    }

    @Override
    protected ActivitySettingBinding getViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View v) {
    }

    @Override
    public void initListener(View v) {
        // Every registered view routes to this activity's onClick, which switches on the view id,
        // so a new entry needs both a registration here and a case there.
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivUser.setOnClickListener(this);
        mViewBinding.tvLogin.setOnClickListener(this);
        mViewBinding.tvCopy.setOnClickListener(this);
        mViewBinding.setWorks.setOnClickListener(this);
        mViewBinding.setContact.setOnClickListener(this);
        mViewBinding.setLike.setOnClickListener(this);
        mViewBinding.setUserAgreement.setOnClickListener(this);
        mViewBinding.setPrivacy.setOnClickListener(this);
        mViewBinding.setMore.setOnClickListener(this);
        mViewBinding.ivVipBanner.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUserData();
    }

    private void setUserData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_user:
            case R.id.tv_login:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;
            case R.id.iv_vip_banner:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;
            case R.id.tv_copy:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;
            case R.id.set_works:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // Opens the saved-works grid as a plain forward navigation with no result expected
                // back.
                startActivity(new Intent(aty, MyWorksActivity.class));
                break;
            case R.id.set_contact:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // The popup cannot be dragged and ignores back presses and outside taps, so it
                // stays up until closed from its own content.
                new XPopup.Builder(aty)
                        .enableDrag(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new KefuPopup(aty))
                        .show();
                break;
            case R.id.set_like:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                break;
            case R.id.set_user_agreement:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                // The agreement address comes from a string resource and opens in WebActivity
                // under a fixed title.
                String uxieyi = StringUtils.getString(R.string.user_xieyi);
                WebActivity.start(aty, uxieyi, "用户协议");
                break;
            case R.id.set_privacy:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                String usi = StringUtils.getString(R.string.user_yinsi);
                // The privacy page title is the app name from AppUtils followed by a fixed suffix,
                // so it follows whatever label the installed app has.
                WebActivity.start(aty, usi, AppUtils.getAppName() + "隐私政策");
                break;
            case R.id.set_more:
                if (CountDownUtil.isDoubleClick()) {
                    return;
                }
                startActivity(new Intent(aty, MoreSettingActivity.class));
                break;
        }
    }

}
