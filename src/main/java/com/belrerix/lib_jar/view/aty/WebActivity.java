package com.belrerix.lib_jar.view.aty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belrerix.lib_jar.R;

/**
 * Shows one web page (user agreement, privacy policy) under a title bar with a back button.
 */
public class WebActivity extends BaseSanAty {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView webView;

    /**
     * Both extras are stored as given, with no check. Callers supply the url and the title that
     * the screen shows.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Started from a non-activity context the intent needs its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int loadView() {
        return R.layout.aty_web;
    }

    @Override
    public void initOnCreate(View view) {
        setContentView(view);
    }

    @Override
    public void initView(View view) {
        TextView title = view.findViewById(R.id.web_title);
        // A missing title extra gives null, which setText shows as empty text.
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps links and redirects inside this page instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.web_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // initData runs after initView, so webView is already set. The url comes only from the
        // extra that start puts.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
