/*
 * A payment result callback for the user center that shows the failure message or the success text
 * as a toast.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.ToastUtil;

class SettingActivity$UserCenterJs$2 implements SdkResultCallBack {
		final SettingActivity$UserCenterJs userCenterJs;

		SettingActivity$UserCenterJs$2( SettingActivity$UserCenterJs js) {
			userCenterJs = js;
		}

		@Override
		public void onFailture(int stateCode, String msg) {
			ToastUtil.show(userCenterJs.settingActivity, msg);
		}

		@Override
		public void onSuccess(Bundle bundle) {
			// The pay paths put their success text under "userPayResult".
			ToastUtil.show(userCenterJs.settingActivity, bundle.getString("userPayResult"));
		}
	}
