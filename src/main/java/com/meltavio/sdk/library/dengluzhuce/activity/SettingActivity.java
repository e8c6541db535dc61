package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 用户中心：网页，页面通过 UserCenterJs 发起支付 */
public class SettingActivity extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new SettingActivity$2(this));
        webView.addJavascriptInterface(new SettingActivity$UserCenterJs(this), "UserCenterJs");
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
