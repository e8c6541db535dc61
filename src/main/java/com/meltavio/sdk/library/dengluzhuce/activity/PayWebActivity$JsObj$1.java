/*
 * Runnable that loads HTML supplied by the page into the pay activity's WebView, as UTF-8
 * text/html with no base URL.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

// loadHtml: 页面显示传来的 HTML
class PayWebActivity$JsObj$1 implements Runnable {
		final PayWebActivity$JsObj jsObj;
		final String data;

		PayWebActivity$JsObj$1(PayWebActivity$JsObj jsObj, String data) {
			this.jsObj = jsObj;
			this.data = data;
		}

		@Override
		public void run() {
			jsObj.activity.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
		}
	}
