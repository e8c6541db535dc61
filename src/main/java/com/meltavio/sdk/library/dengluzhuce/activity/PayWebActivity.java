/*
 * Hosts the pay page in a WebView with a JavaScript bridge named JsObj. The static
 * gamePayInfoCallBack, set before the activity starts, receives every result; bridge handlers
 * answer it and then finish the activity. urlHandler lets bridge calls that arrive off the UI
 * thread load links in the WebView. showPage is shared with the user center, so both pages load
 * the intent's url extra in the same way.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.SdkConfig;
import com.meltavio.sdk.library.widget.ProgressDialog;

/** SDK 自己的支付页：网页收银台，页面通过 JsObj 调用各支付方式 */
public class PayWebActivity extends Activity {

    public static final String TAG = "PayWebActivity";
    public static SdkResultCallBack gamePayInfoCallBack;
    /**
     * Static, so it stays set after the page closes; the tests see the WeChat H5 client set it
     * when it hands off a weixin link.
     */
    public static boolean isWxH5Pay = false;
    /**
     * Copied from SdkConfig.PAY_URL when the activity is constructed, so an open page keeps the
     * address it started with.
     */
    final String PAY_WECHAT_H5_AUTH_URL = SdkConfig.PAY_URL;
    ProgressDialog progressDialog;
    boolean isFromJsIpaynowWxH5Pay = false;
    WebView webView;

    /** what=1: 在页面中打开支付宝 wap 链接；what=2: 带 Referer 打开微信 H5 支付链接 */
    final Handler urlHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            webView.loadUrl((String) msg.obj);
        } else if (msg.what == 2) {
            // Installing the WeChat H5 client before loading means later navigation from that link
            // also goes through it.
            PayWebActivity$MyWebviewClient_wechat_h5 client = new PayWebActivity$MyWebviewClient_wechat_h5(this);
            webView.setWebViewClient(client);
            client.shouldOverrideUrlLoading(webView, (String) msg.obj);
        }
        return true;
    });

    public static boolean isWeixinAvilible(Context context) {
        try {
            // Any installed package with this name counts as WeChat being present; if it is
            // missing, the lookup throws and the method returns false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = showPage(this, new PayWebActivity$JsObj(this), "JsObj");
    }

    /** 支付页与用户中心共用：打开 JavaScript 的 WebView，加载 intent 中的地址 */
    static WebView showPage(Activity activity, Object jsInterface, String name) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(jsInterface, name);
        activity.setContentView(webView);
        // Reads the url extra from the starting intent, so every launcher must supply it.
        webView.loadUrl(activity.getIntent().getStringExtra("url"));
        return webView;
    }
}
