/*
 * Builds a QQ Wallet PayApi request from the given order fields and executes it through the
 * open-pay factory for that app id.
 */
package com.meltavio.sdk.library.pay.qwalletutils;

import android.app.Activity;

import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.pay.PayApi;

public class QWalletHelper {

    private static final QWalletHelper instance = new QWalletHelper();

    public static QWalletHelper getInstance() {
        return instance;
    }

    /** 把支付请求交给 QQ 钱包 */
    public void pay(Activity activity, String appId, String tokenId, String pubAcc, String pubAccHint, String nonce) {
        PayApi api = new PayApi();
        api.appId = appId;
        // The serial number is the current time in milliseconds, written as decimal text.
        api.serialNumber = System.currentTimeMillis() + "";
        // The callback scheme is "qwallet" followed by the app id; for example, qq01 gives
        // "qwalletqq01".
        api.callbackScheme = "qwallet" + appId;
        api.tokenId = tokenId;
        api.pubAcc = pubAcc;
        api.pubAccHint = pubAccHint;
        api.nonce = nonce;
        OpenApiFactory.getInstance(activity, appId).execApi(api);
    }
}
