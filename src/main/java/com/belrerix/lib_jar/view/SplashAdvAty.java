/*
 * Abstract splash screen that lets the user in only after the stored agreement flag is set.
 * initData calls isAggressXieYi. If the flag is unset, it shows a XieyiCenterPopup listing the
 * subclass's permission entries. Agreeing stores the flag, runs MyApp.agreeAfter, then the
 * subclass's agreeXieyi, then jumpMain; declining exits the app. If the flag is already set, it
 * goes straight to agreeXieyi and jumpMain. Subclasses supply agreeXieyi and returnPerMisssList.
 */
package com.belrerix.lib_jar.view;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.belrerix.lib_jar.MyApp;
import com.belrerix.lib_jar.R;
import com.belrerix.lib_jar.bean.PermissBean;
import com.belrerix.lib_jar.utils.SanSPUtils;
import com.belrerix.lib_jar.view.aty.BaseSanAty;
import com.belrerix.lib_jar.view.dialog.XieyiCenterPopup;
import com.lxj.xpopup.XPopup;

import java.util.List;

public abstract class SplashAdvAty extends BaseSanAty {

    @Override
    protected int loadView() {
        return R.layout.aty_lx_splash;
    }

    @Override
    public void initOnCreate(View view) {
        setContentView(view);
    }

    @Override
    public void initView(View view) {
        BarUtils.transparentStatusBar(aty);
    }

    @Override
    public void initData() {
        super.initData();
        isAggressXieYi();
    }

    public void isAggressXieYi() {
        //1. 同意隐私政策
        if (!SanSPUtils.isAgreeAppXieyi()) {
            // 如果用户尚未同意，弹出协议弹窗
            XieyiCenterPopup popupView = new XieyiCenterPopup(aty, returnPerMisssList(), new XieyiCenterPopup.OnAgreeClickListener() {
                @Override
                public void onAgree(boolean wantAgree) {
                    if (wantAgree) {
                        // 点击同意按钮的相关业务逻辑
                        SanSPUtils.setAppXieyiStatus(true);
                        MyApp.agreeAfter(getApplication());
                        agreeXieyi();
                        jumpMain();
                    } else {
                        //不同意走退出app
                        AppUtils.exitApp();
                    }
                }
            });
            // Back presses and taps outside cannot close this popup, so the user can leave it only
            // through its two buttons.
            new XPopup.Builder(aty)
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false) //按退回键是否让弹窗消失，默认为true（回退键）
                    .dismissOnTouchOutside(false) //是否想要点击空白就消失
                    .asCustom(popupView)
                    .show();
        } else {
            agreeXieyi();
            jumpMain();
        }
    }


    //闪屏代码
    private void jumpMain() {
        // new Handler() binds to the calling thread's Looper, here the main thread, so the
        // Runnable runs there after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                // Resolved through an intent filter whose action is the package name plus ".main",
                // e.g. com.example.app.main. If no activity declares that action, startActivity
                // throws ActivityNotFoundException.
                intent.setAction(getPackageName() + ".main");
                startActivity(intent);
                finish();
            }
        }, 1500);
    }

    public abstract void agreeXieyi();

    //返回权限说明集合
    public abstract List<PermissBean> returnPerMisssList();

    /**
     * Counts back presses on this screen and is never reset.
     */
    private int countDowner;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键，连续按超过10次才关闭
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Pre-increment: presses 1 to 10 are swallowed, and the 11th finishes the activity.
            if (++countDowner > 10) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
