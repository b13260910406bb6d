/*
 * Customizes the library splash screen from SplashAdvAty. It supplies the ordered list of
 * permission entries for the base class to show, and starts the app's deferred initialization once
 * the stored agreement flag is set. It also lets the layout run under a transparent status bar
 * before handing the view to the base class's own setup.
 */
package com.belrerix.photoeditor.ui.activity;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.AppUtils;
import com.belrerix.lib_jar.bean.PermissBean;
import com.belrerix.lib_jar.utils.SanSPUtils;
import com.belrerix.lib_jar.view.SplashAdvAty;
import com.belrerix.photoeditor.base.App;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends SplashAdvAty {
    private static final String TAG = "SplashActivity";

    /**
     * Builds seven PermissBean entries, each with a title and an explanatory content string, and
     * returns them in a new ArrayList. The list order matches the numeric prefixes of the titles,
     * 1. through 7. A fresh list is built on every call, and AppUtils.getAppName() is read each
     * time, so the current app label is spliced into the texts.
     */
    @Override
    public List<PermissBean> returnPerMisssList() {
        // The first entry's content is joined from three literal paragraphs with the app name
        // inserted twice. The numbered prefixes are part of the displayed text, not list indices.
        String privacy1 = "1.\u7528\u4e8e\u8bc6\u522b\u771f\u5b9e\u7528\u6237\u800c\u975e\u5916\u6302\u8f6f\u4ef6\u3001\u673a\u5668\u7684\u4f9d\u636e\u3002\n" +
                "2.\u7528\u4e8e\u6536\u96c6\u7edf\u8ba1\u5e94\u7528\u4ea7\u751f\u7684BUG\u4fe1\u606f\uff0c\u4ee5\u4fbf\u6211\u4eec\u66f4\u597d\u7684\u6539\u8fdb\u4ea7\u54c1\u3002\n" +
                "4.\u6536\u96c6\u8bbe\u5907\u4fe1\u606f\u7528\u4e8e\u5e2e\u52a9\u6211\u4eec\u5206\u6790\u201c" + AppUtils.getAppName() + "\u201d\u5728\u4e0d\u540c\u7ec8\u7aef\u8bbe\u5907\u4e0a\u7684\u8868\u73b0\uff0c\u4ee5\u9002\u914d\u66f4\u591a\u7684\u7ec8\u7aef\u8bbe\u5907\u3002\u6211\u4eec\u4f1a\u5bf9\u6536\u96c6\u7684\u4fe1\u606f\u8fdb\u884c\u52a0\u5bc6\uff0c\u4ece\u800c\u63d0\u9ad8\u5bf9\u9690\u79c1\u7684\u4fdd\u62a4\u3002\u5982\u60a8\u9009\u62e9\u4e0d\u5f00\u542f\u6b64\u6743\u9650\uff0c\u60a8\u5c06\u65e0\u6cd5\u4f7f\u7528\u6b64\u6743\u9650\u7279\u5b9a\u7684\u529f\u80fd\uff0c\u4f46\u4e0d\u5f71\u54cd\u60a8\u4f7f\u7528\u201c" + AppUtils.getAppName() + "\u201d\u63d0\u4f9b\u7684\u5176\u4ed6\u670d\u52a1\u3002";

        PermissBean permissBean = new PermissBean();
        permissBean.setTitle("1.\u8bbe\u5907\u4fe1\u606f(\u542b\u786c\u4ef6\u5e8f\u5217\u53f7\u3001IMEI\u3001AndroidID\u3001IMSI\u3001\u8bbe\u5907MAC\u5730\u5740\u3001IP\u5730\u5740\u3001\u4f20\u611f\u5668\u4fe1\u606f)");
        permissBean.setContent(privacy1);

        PermissBean permissBean1 = new PermissBean();
        permissBean1.setTitle("2.\u5b58\u50a8");
        permissBean1.setContent("\u7528\u4e8e\u7528\u6237\u8bfb\u53d6\u3001\u4fdd\u5b58\u3001\u66f4\u6539\u3001\u5206\u4eab\u56fe\u7247\u3002");

        PermissBean permissBean2 = new PermissBean();
        permissBean2.setTitle("3.\u76f8\u673a");
        permissBean2.setContent("\u7528\u6237\u4f7f\u7528\u76f8\u673a\u8fdb\u884c\u62cd\u6444\u56fe\u7247\u7528\u6765\u7f16\u8f91\u56fe\u7247\u529f\u80fd\u3002");

        PermissBean permissBean3 = new PermissBean();
        permissBean3.setTitle("4.\u83b7\u53d6\u7f51\u7edc\u3001WIFI\u72b6\u6001");
        permissBean3.setContent("\u7528\u4e8e\u5224\u65ad\u7f51\u7edc\u8d28\u91cf\uff0c\u548c\u7528\u6237\u72b6\u6001\u4fe1\u606f\u7684\u540c\u6b65\u3002");


        PermissBean permissBean4 = new PermissBean();
        permissBean4.setTitle("5.\u8fd0\u884c\u524d\u53f0\u670d\u52a1");
        permissBean4.setContent("\u7528\u4e8e\u63d0\u9ad8app\u7528\u6237\u4f53\u9a8c\u3002");

        PermissBean permissBean5 = new PermissBean();
        permissBean5.setTitle("6.\u7c97\u7565\u4f4d\u7f6e\u4fe1\u606f");
        permissBean5.setContent("\u7528\u4e8e\u7edf\u8ba1\u4ea7\u54c1\u5206\u5e03\uff0c\u4ee5\u4fbf\u4e8e\u5bf9\u201d" + AppUtils.getAppName() + "\u201c\u8fdb\u884c\u4f18\u5316\uff0c\u63d0\u5347\u4ea7\u54c1\u7528\u6237\u4f7f\u7528\u4f53\u9a8c\u3002");

        PermissBean permissBean6 = new PermissBean();
        permissBean6.setTitle("7.\u8f6f\u4ef6\u5b89\u88c5\u5217\u8868\u4fe1\u606f");
        permissBean6.setContent("\u4e3a\u4e86\u7edf\u8ba1\u6700\u7ec8\u7528\u6237\u8bbe\u5907\u4e2d\u5404\u4e2a\u79fb\u52a8\u5e94\u7528\u7684\u6d3b\u8dc3\u60c5\u51b5\uff0c\u5e2e\u52a9\u5206\u6790\u5e76\u4f18\u5316\u5176\u4ea7\u54c1\u529f\u80fd\u548c\u4f53\u9a8c\uff0c\u51cf\u5c11\u5bf9\u6700\u7ec8\u7528\u6237\u8bbe\u5907\u7535\u91cf\u4ee5\u53ca\u79fb\u52a8\u6d41\u91cf\u7684\u6d88\u8017\uff0c\u6211\u4eec\u4f1a\u6536\u96c6\u6700\u7ec8\u7528\u6237\u8bbe\u5907\u4e2d\u7684\u8f6f\u4ef6\u5b89\u88c5\u5217\u8868\u4fe1\u606f\u3002");

        // Insertion order here is the display order, so adding or removing an entry means updating
        // the title prefixes by hand to keep them in step.
        List<PermissBean> permissBeans = new ArrayList<>();
        permissBeans.add(permissBean);
        permissBeans.add(permissBean1);
        permissBeans.add(permissBean2);
        permissBeans.add(permissBean3);
        permissBeans.add(permissBean4);
        permissBeans.add(permissBean5);
        permissBeans.add(permissBean6);

        return permissBeans;
    }

    /**
     * App.getInstance().agreeAfterInit() runs only when SanSPUtils.isAgreeAppXieyi() returns true;
     * otherwise the method returns with no side effects. The flag must therefore be stored before
     * this is invoked for the initialization to happen.
     */
    @Override
    public void agreeXieyi() {
        if (SanSPUtils.isAgreeAppXieyi()) {
            App.getInstance().agreeAfterInit();
        }
    }

    /**
     * On API 21 and above, makes the splash content draw behind the status bar, then calls
     * super.initView so the base class's setup runs after the window is adjusted. On older
     * versions only the call to super happens.
     */
    @Override
    public void initView(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // The listener first lets the decor view apply the insets normally, then returns a
            // copy whose top system-window inset is 0 while left, right and bottom are kept. That
            // returned value is what the decor view passes on to its children, so no child pads
            // for the status bar. Example: insets (0, 72, 0, 126) become (0, 0, 0, 126).
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets newInsets = v.onApplyWindowInsets(insets);
                    return newInsets.replaceSystemWindowInsets(newInsets.getSystemWindowInsetLeft(),
                            0, newInsets.getSystemWindowInsetRight(),
                            newInsets.getSystemWindowInsetBottom());
                }
            });
            // Requests a new insets pass so the listener takes effect right away instead of
            // waiting for the next system-driven dispatch.
            ViewCompat.requestApplyInsets(decorView);
            // A transparent status bar lets the content laid out beneath it show through.
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        super.initView(view);
    }
}
