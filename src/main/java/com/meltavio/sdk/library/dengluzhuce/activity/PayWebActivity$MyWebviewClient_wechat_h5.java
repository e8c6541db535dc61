/*
 * A WebView client for the WeChat H5 payment page. It intercepts every navigation: weixin links
 * are launched as an external intent, and all other links are reloaded in the same WebView.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavio.sdk.library.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

// weixin 链接交给微信打开，其余链接带 Referer 加载
	class PayWebActivity$MyWebviewClient_wechat_h5 extends WebViewClient {
		final PayWebActivity activity;

		PayWebActivity$MyWebviewClient_wechat_h5(PayWebActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// The load is aborted on any certificate error; the page never proceeds.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogUtil.log (PayWebActivity.TAG, "MyWebviewClient_wechat_h5:"+url);
			if (url.startsWith("weixin")) {
				Intent i = new Intent();
				i.setAction(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				activity.startActivity(i);
				// A static flag recording that the WeChat app was launched from the H5 flow.
				PayWebActivity.isWxH5Pay = true;
			} else {
				LogUtil.log (PayWebActivity.TAG, "MyWebviewClient_wechat_h5  2:"+url);
				Map<String,String> extraHeaders = new HashMap<String,String>();
				// The Referer is taken from the activity's PAY_WECHAT_H5_AUTH_URL field.
				extraHeaders.put("Referer", activity.PAY_WECHAT_H5_AUTH_URL);
				view.loadUrl(url,extraHeaders);
			}
			// Returning true means the WebView never navigates by itself; both branches have
			// already handled the URL.
			return true;
		}
	}
