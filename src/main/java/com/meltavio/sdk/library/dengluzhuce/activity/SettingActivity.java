/*
 * Shows the user center page through PayWebActivity.showPage under the bridge name UserCenterJs,
 * then adds a chrome client; the address comes from the intent's url extra.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** 用户中心：网页，页面通过 UserCenterJs 发起支付 */
public class SettingActivity extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = PayWebActivity.showPage(this, new SettingActivity$UserCenterJs(this), "UserCenterJs");
        webView.setWebChromeClient(new SettingActivity$2(this));
    }
}
