/*
 * A JavaScript bridge for the payment WebView. Page script calls its methods to start Alipay, QQ
 * wallet or WeChat payment, or to report a result or a close. When SdkConfig.payMode is 1, a
 * started payment sets the shared SdkConfig.isPaying flag, and dialogClose reads that flag later.
 * Web-based flows are posted as Messages to activity.urlHandler: what 1 carries an Alipay wap URL
 * and what 2 a WeChat H5 or repay URL. Outcomes go to the static
 * PayWebActivity.gamePayInfoCallBack, usually followed by finishing the activity.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.meltavio.sdk.library.alipay.AlipayHelper;
import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.pay.qwalletutils.QWalletHelper;
import com.meltavio.sdk.library.utils.LogUtil;
import com.meltavio.sdk.library.utils.SdkConfig;
import com.meltavio.sdk.library.utils.ToastUtil;
import com.meltavio.sdk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;

import org.json.JSONObject;

class PayWebActivity$JsObj implements Serializable {
		/**
		 * The hosting activity; every bridge call reads or finishes it.
		 */
		final PayWebActivity activity;

		PayWebActivity$JsObj(PayWebActivity activity) {
			super();
			this.activity = activity;
		}

		@SuppressLint("NewApi")
		@JavascriptInterface
		public void alipay(String url) {
			LogUtil.log(PayWebActivity.TAG, "alipay:" + url);
			// Setting the flag before the helper runs means a later dialogClose in payMode 1 is
			// ignored instead of reporting a cancel.
			if (SdkConfig.payMode == 1) {
				SdkConfig.isPaying = true;
			}
			AlipayHelper.getInstance().prepare(activity,
					new PayWebActivity$JsObj$2(this), url, true).pay();
		}

		@JavascriptInterface
		public void alipayWap(String url) {
			LogUtil.log(PayWebActivity.TAG, url);
			if (SdkConfig.payMode == 1) {
				SdkConfig.isPaying = true;
			}
			Message message = new Message();
			message.what = 1;
			message.obj = url;
			// JavascriptInterface methods run off the UI thread, so the URL goes through the
			// activity's handler rather than touching the WebView here.
			activity.urlHandler.sendMessage(message);
		}

		@JavascriptInterface
		public void balence(int result) {
			/*
			 * result: 0 代表失败，1代表成功
			 */
			activity.finish();
			// 提示框
			ToastUtil.show(activity,
					result == 0 ? "支付失败" : "支付成功");
			// Only 0 and 1 reach the callback; a value such as 2 shows the success toast but sends
			// nothing to the game.
			if (result == 0) {
				PayWebActivity.gamePayInfoCallBack.onFailture(0, "支付失败");
			} else if (result == 1) {
				Bundle bundle = new Bundle();
				bundle.putString("userPayResult", "支付成功");
				/** 通知游戏充值成功 */
				PayWebActivity.gamePayInfoCallBack.onSuccess(bundle);
			}
		}

		@JavascriptInterface
		public void checkWx(int result, String wxSuccess, String wxcancel,
				String wxfail) {
			/*
			 * 参数说明 result: 1代表成功，0代表失败
			 */
			LogUtil.log(PayWebActivity.TAG, "payResult: " + result + "-" + wxSuccess
					+ "-" + wxcancel + "-" + wxfail);
			// The three WeChat strings are only logged; the outcome depends on result alone.
			if (result == 0) {
				PayWebActivity.gamePayInfoCallBack.onFailture(0, "支付失败");
			} else if (result == 1) {
				Bundle bundle = new Bundle();
				bundle.putString("userPayResult", "支付成功");
				/** 通知游戏充值成功 */
				PayWebActivity.gamePayInfoCallBack.onSuccess(bundle);
			}
			// The dialog is dismissed before finishing so it does not outlive the activity's
			// window.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			activity.finish();
		}

		@JavascriptInterface
		public void dialogClose() {
			LogUtil.log(PayWebActivity.TAG, "dialogClose");
			if (SdkConfig.payMode == 1) {
				// When a payment has started in payMode 1, the close is ignored and the activity
				// stays open with no callback.
				if (!SdkConfig.isPaying) {
					PayWebActivity.gamePayInfoCallBack.onFailture(0, "退出支付");
					activity.finish();
				}
			} else {
				PayWebActivity.gamePayInfoCallBack.onFailture(0, "退出支付");
				activity.finish();
			}
		}

		@JavascriptInterface
		public void ipaynow(String WxPayInfo) {
			LogUtil.log(PayWebActivity.TAG, "=========ipaynow: " + WxPayInfo);
			if (SdkConfig.payMode == 1) {
				SdkConfig.isPaying = true;
			}

			if (PayWebActivity.isWeixinAvilible(activity)) {
				LogUtil.log(PayWebActivity.TAG, "=========ipaynow: " + WxPayInfo);
				// After trimming, any value starting with "http" or "Http" takes the H5 branch;
				// other values are either weixin deep links or app-pay data.
				if (!WxPayInfo.trim().startsWith("https")
						&& !WxPayInfo.trim().startsWith("http")
						&& !WxPayInfo.trim().startsWith("Http")) {
					if (WxPayInfo.trim().startsWith("weixin")) {
						Intent it = new Intent(Intent.ACTION_VIEW,
								Uri.parse(WxPayInfo));
						// Request code 1000 lets the activity recognise the result of this WeChat
						// launch in onActivityResult.
						activity.startActivityForResult(it, 1000);
					} else {
						// Neither a URL nor a weixin link, so the raw string is handed to the UI
						// thread for further handling.
						activity.runOnUiThread(new PayWebActivity$JsObj$3(this, WxPayInfo));
					}
				} else {
					activity.isFromJsIpaynowWxH5Pay = true;
					LogUtil.log(
							PayWebActivity.TAG,
							"ipaynow:" + WxPayInfo.trim().startsWith("http"));
					Message message = new Message();
					// The same what code as rePay, so both go through one handler path.
					message.what = 2;
					message.obj = WxPayInfo;
					activity.urlHandler.sendMessage(message);
				}
			} else {
				ToastUtil.show(activity, "没有安装微信");
			}
		}

		@JavascriptInterface
		public void rePay(String str) {
			LogUtil.log(PayWebActivity.TAG, "=========rePay: " + str);
			Message message = new Message();
			message.what = 2;
			message.obj = str;
			activity.urlHandler.sendMessage(message);
		  }

		@JavascriptInterface
		public void loadHtml(String data) {
			LogUtil.log(PayWebActivity.TAG, "loadHtml");
			activity.runOnUiThread(new PayWebActivity$JsObj$1(this, data));
		}

		@JavascriptInterface
		public void payInfo(int requestId) {
			LogUtil.log(PayWebActivity.TAG, "payInfo:" + requestId);
			if (SdkConfig.payMode == 1) {
				SharedPreferences sharedPreferences = activity
						.getSharedPreferences("payRequestId", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				// The id is stored as text, for example 42 becomes "42"; commit writes
				// synchronously before returning.
				editor.putString("requestId", requestId + "");
				editor.commit();
			}
		}

		@JavascriptInterface
		public void qqPay(String appId, String token_id, String pubAcc,
				String pubAccHint, String nonce) {
			if (SdkConfig.payMode == 1) {
				SdkConfig.isPaying = true;
			}
			QWalletHelper.getInstance().pay(activity, appId, token_id, pubAcc, pubAccHint, nonce);
		}

		@JavascriptInterface
		public void wxpay(String prepayinfo) {
			LogUtil.log(PayWebActivity.TAG, "==========wxpay: " + prepayinfo);
			if (SdkConfig.payMode == 1) {
				SdkConfig.isPaying = true;
			}
			wxpay(activity, prepayinfo, PayWebActivity.gamePayInfoCallBack);
		}

		/** 微信 app 支付，支付页与用户中心共用 */
		static void wxpay(Activity activity, String prepayinfo, SdkResultCallBack callBack) {
			try {
				// The callback is registered first so WXPayEntryActivity can report the result,
				// and the failure paths below report through the same object.
				WXPayEntryActivity.setSdkResultCallback(callBack);
				JSONObject prepayinfoJson = new JSONObject(prepayinfo);

				IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, null);
				// The API is created without an app id and then registered with the appid from the
				// prepay JSON.
				wxapi.registerApp(prepayinfoJson.getString("appid"));
				// Older WeChat builds that cannot pay get a failure and the page is closed without
				// sending a request.
				if (wxapi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
					callBack.onFailture(0, "当前微信版本不支持");
					activity.finish();
				} else {
					WXPayEntryActivity.setWxAppid(prepayinfoJson.getString("appid"));
					PayReq pr = new PayReq();
					pr.appId = prepayinfoJson.getString("appid");
					pr.partnerId = prepayinfoJson.getString("partnerid");
					pr.prepayId = prepayinfoJson.getString("prepayid");
					pr.packageValue = prepayinfoJson.getString("package");
					pr.nonceStr = prepayinfoJson.getString("noncestr");
					pr.timeStamp = prepayinfoJson.getString("timestamp");
					pr.sign = prepayinfoJson.getString("sign");

					LogUtil.log(PayWebActivity.TAG, "==========wxpay: " + pr.appId);

					// The activity finishes right after sending; the payment result arrives later
					// through WXPayEntryActivity.
					wxapi.sendReq(pr);
					activity.finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
				SdkConfig.isPaying = false;
				callBack.onFailture(0, "支付失败");
				activity.finish();
			}
		}

		@JavascriptInterface
		public void okSetting() {
			LogUtil.log(PayWebActivity.TAG, "okSetting");
			activity.finish();
		}

		@JavascriptInterface
		public void okPay(int result) {
			LogUtil.log(PayWebActivity.TAG, "okPay:" + result);
			// The result value is only logged; any value simply closes the page.
			activity.finish();
		}
	}
