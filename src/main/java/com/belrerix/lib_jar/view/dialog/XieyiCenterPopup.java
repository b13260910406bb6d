/*
 * Centered popup that asks the user to accept the user agreement and the privacy policy. onCreate
 * puts the app name in the title and builds the body text with SpannableUtil, so the two bracketed
 * titles open WebActivity with URLs taken from string resources. It also lists the PermissBean
 * entries given to the constructor in a RecyclerView through PermissAdapter. Each button dismisses
 * the popup first and then reports the choice: cancel passes false and agree passes true. If the
 * listener is null, the buttons only dismiss.
 */
package com.belrerix.lib_jar.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belrerix.lib_jar.R;
import com.belrerix.lib_jar.bean.PermissBean;
import com.belrerix.lib_jar.utils.SpannableUtil;
import com.belrerix.lib_jar.view.adapter.PermissAdapter;
import com.belrerix.lib_jar.view.aty.WebActivity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * describe : 协议弹窗
 */
public class XieyiCenterPopup extends CenterPopupView {

    private TextView xieyiTitle;
    private TextView xieyiContent;
    private RecyclerView rvXieyi;
    private OnAgreeClickListener mListener;
    /**
     * Handed unchanged to PermissAdapter; this class does not read it itself.
     */
    private List<PermissBean> mPermiss;

    public XieyiCenterPopup(@NonNull Context context, List<PermissBean> permiss, OnAgreeClickListener agreeClickListener) {
        super(context);
        mPermiss = permiss;
        mListener = agreeClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_splash_agree_xieyi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        xieyiTitle = findViewById(R.id.xieyi_title);
        xieyiContent = findViewById(R.id.xieyi_content);
        rvXieyi = findViewById(R.id.rv_xieyi);
        final String appName = AppUtils.getAppName();
        xieyiTitle.setText("欢迎使用" + appName);
        final String content = "本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更优质的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。在您使用“" + appName + "”前，请认真阅读《用户协议》及《隐私政策》，您同意并接受全部条款后方可开始使用“"+appName+"”。\n" +
                "另外为了更好的使用产品功能，需征求您的允许，获得以下权限：";
        // indexOf returns the first match; both titles appear in the literal above, so the appName
        // text is the only other place an earlier match could come from.
        int xieyiStartIndex = content.indexOf("《用户协议》");
        int yinsiStartIndex = content.indexOf("《隐私政策》");
        // Replaces SpannableUtil's shared string, so the two setTxtIndexColor calls and setText
        // below must run before anything else calls getInstance.
        SpannableUtil.getInstance(content);
        // Each bracketed title is 6 characters including 《 and 》, so start + 6 is the exclusive
        // end; e.g. a title found at index 40 gets a span from 40 to 46.
        SpannableUtil.setTxtIndexColor(xieyiStartIndex, xieyiStartIndex + 6, new SpannableUtil.TextViewOnClickListener() {
            @Override
            public void onTextClick(View v) {
                String url = StringUtils.getString(R.string.user_xieyi);
                WebActivity.start(getContext(), url, "用户协议");
            }
        }, ColorUtils.getColor(R.color.color_accent));
        SpannableUtil.setTxtIndexColor(yinsiStartIndex, yinsiStartIndex + 6, new SpannableUtil.TextViewOnClickListener() {
            @Override
            public void onTextClick(View v) {
                String url = StringUtils.getString(R.string.user_yinsi);
                WebActivity.start(getContext(), url, appName + "隐私政策");
            }
        }, ColorUtils.getColor(R.color.color_accent));
        // Also turns on link movement for the content view, which is needed for the spans to
        // respond to taps.
        SpannableUtil.setText(xieyiContent);

        rvXieyi.setLayoutManager(new LinearLayoutManager(getContext()));
        PermissAdapter permissAdapter = new PermissAdapter(mPermiss);
        rvXieyi.setAdapter(permissAdapter);

        // dismiss runs before the callback, so the popup is already closing when onAgree(false)
        // makes the splash exit the app.
        findViewById(R.id.xieyi_cancel).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onAgree(false);
            }
        });
        findViewById(R.id.xieyi_agree).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onAgree(true);
            }
        });
    }

    public interface OnAgreeClickListener {
        void onAgree(boolean agree);
    }
}
