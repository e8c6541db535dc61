/*
 * Receives the WeChat pay response when WeChat returns to the app and turns it into an
 * SdkResultCallBack answer. setWxAppid and setSdkResultCallback must be called before WeChat
 * launches this activity, because onCreate and onNewIntent both read those statics to build the
 * API and to answer. Each response is answered once, and then the activity finishes.
 */
package com.meltavio.sdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltavio.sdk.library.app.SdkResultCallBack;
import com.meltavio.sdk.library.utils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** 微信支付结果页：微信支付完成后回到这里，把结果交给 setSdkResultCallback 设下的回调 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private static String wxAppid;
    private static SdkResultCallBack sdkResultCallBack;

    public static void setWxAppid(String appid) {
        wxAppid = appid;
    }

    public static void setSdkResultCallback(SdkResultCallBack callBack) {
        sdkResultCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, wxAppid).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for a reused instance before the new intent is
        // handled.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, wxAppid).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.log(TAG, "onResp: " + resp.errCode + " " + resp.errStr);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Bundle bundle = new Bundle();
            bundle.putString("userPayResult", "支付成功");
            sdkResultCallBack.onSuccess(bundle);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            sdkResultCallBack.onFailture(0, "取消支付");
        } else {
            sdkResultCallBack.onFailture(0, "支付失败");
        }
        // finish runs after every response, so the entry page never stays on screen.
        finish();
    }
}
