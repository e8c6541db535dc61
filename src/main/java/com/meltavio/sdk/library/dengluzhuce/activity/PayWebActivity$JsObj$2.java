/*
 * Reads the static PayWebActivity.gamePayInfoCallBack only when the result arrives, so whichever
 * callback was stored last receives it. The Alipay test swaps the callback between payments to
 * show this.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;

// 支付宝支付结果：交给游戏后关闭支付页
class PayWebActivity$JsObj$2 implements SdkResultCallBack {
		final PayWebActivity$JsObj jsObj;

		PayWebActivity$JsObj$2(PayWebActivity$JsObj jsObj) {
			this.jsObj = jsObj;
		}

		@Override
		public void onFailture(int stateCode, String msg) {
			PayWebActivity.gamePayInfoCallBack.onFailture(stateCode, msg);
			jsObj.activity.finish();
		}

		@Override
		public void onSuccess(Bundle bundle) {
			PayWebActivity.gamePayInfoCallBack.onSuccess(bundle);
			jsObj.activity.finish();
		}
	}
