/*
 * Runnable that hands a WeChat app-pay info string to the enclosing JsObj's wxpay method when it
 * runs.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

// ipaynow 传来的既非 http 链接也非 weixin 链接时，是微信 app 支付信息
class PayWebActivity$JsObj$3 implements Runnable {
		final PayWebActivity$JsObj jsObj;
		final String wxPayInfo;

		PayWebActivity$JsObj$3(PayWebActivity$JsObj jsObj, String wxPayInfo) {
			this.jsObj = jsObj;
			this.wxPayInfo = wxPayInfo;
		}

		@Override
		public void run() {
			jsObj.wxpay(wxPayInfo);
		}
	}
