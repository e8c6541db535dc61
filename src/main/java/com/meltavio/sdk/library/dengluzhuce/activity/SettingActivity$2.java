/*
 * A Chrome client for the settings WebView that shows load progress in a ProgressDialog. The
 * dialog is created once, on the first progress callback, and shifted horizontally by screen
 * orientation. It is then shown on every update with the percentage and dismissed at 100.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meltavio.sdk.library.common.VersionUtils;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkUtils;
import com.meltavio.sdk.library.widget.ProgressDialog;

class SettingActivity$2 extends WebChromeClient {
			/**
			 * Null until the first progress callback, then kept and reused for later page loads.
			 */
			ProgressDialog progressDialog;
			final SettingActivity settingActivity;

			SettingActivity$2(SettingActivity activity) {
				super();
				settingActivity = activity;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				LogUtil.log("用户中心", "onProgressChanged: " + newProgress);
				if (null == progressDialog) {
					progressDialog = new ProgressDialog(settingActivity, newProgress, true);
					Window window = progressDialog.getWindow();
					WindowManager.LayoutParams params = new WindowManager.LayoutParams();
					int screenOrientation = SdkUtils.getScreenOrientation(settingActivity);
					if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
						// For example, a portrait width of 1080 gives x = 72, while a landscape
						// width of 1920 gives x = -320, shifting the dialog left.
						params.x = VersionUtils.getScreenWidth(settingActivity) / 15;
					} else {
						params.x = -VersionUtils.getScreenWidth(settingActivity) / 6;
					}
					window.setAttributes(params);
				}
				// It is shown on every call, so a later load after 100 brings the kept dialog
				// back.
				progressDialog.show();
				progressDialog.setMessage(newProgress + "");
				if (newProgress == 100) {
					progressDialog.dismiss();
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}
		}
