/*
 * Starts the SDK's web pay flow. gamePay stores the game's callback in PayWebActivity's static
 * field. It then builds the pay page URL from SdkConfig.PAY_URL, adding the app id, the saved
 * token and the order fields as query parameters, and starts PayWebActivity with that URL. The
 * page later answers the game through the stored callback.
 */
package com.meltavio.sdk.library.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meltavio.sdk.library.dengluzhuce.activity.PayWebActivity;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.utils.SdkConfig;

public class SdkInit {

    public SdkInit(Activity activity) {
    }

    /** 打开 SDK 自己的支付页，支付结果交给 callback */
    public void gamePay(Activity activity, String goodsName, double money, String object, String sid, String sname, int nologin, SdkResultCallBack callback) {
        // Must be set before the page starts, because the page's result handlers read this static;
        // a second gamePay replaces the earlier callback.
        PayWebActivity.gamePayInfoCallBack = callback;
        String url = Uri.parse(SdkConfig.PAY_URL).buildUpon()
                .appendQueryParameter("appid", AppUtil_OuterAccess.getHmAppid(activity))
                .appendQueryParameter("token", AppUtil_OuterAccess.getToken(activity))
                .appendQueryParameter("goodsName", goodsName)
                .appendQueryParameter("money", money + "")
                .appendQueryParameter("object", object)
                .appendQueryParameter("sid", sid)
                .appendQueryParameter("sname", sname)
                .appendQueryParameter("nologin", nologin + "")
                .build().toString();
        Intent intent = new Intent(activity, PayWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
