/*
 * JavaScript bridge the user center page calls to pay. alipay goes through the shared AlipayHelper
 * singleton with loading shown. wxpay reuses the pay page's static JsObj.wxpay. Each gets its own
 * result callback tied to the enclosing activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.webkit.JavascriptInterface;

import com.meltavio.sdk.library.alipay.AlipayHelper;
import com.meltavio.sdk.library.utils.LogUtil;

class SettingActivity$UserCenterJs {
		final SettingActivity settingActivity;

		SettingActivity$UserCenterJs(SettingActivity activity) {
			settingActivity = activity;
		}

		@JavascriptInterface
		public void alipay(String orderInfo) {
			LogUtil.log("用户中心", "alipay:" + orderInfo);
			AlipayHelper.getInstance().prepare(settingActivity,
					new SettingActivity$UserCenterJs$2(this), orderInfo, true).pay();
		}

		@JavascriptInterface
		public void wxpay(String prepayinfo) {
			LogUtil.log("用户中心", "wxpay:" + prepayinfo);
			PayWebActivity$JsObj.wxpay(settingActivity, prepayinfo, new SettingActivity$UserCenterJs$4(this));
		}
	}
