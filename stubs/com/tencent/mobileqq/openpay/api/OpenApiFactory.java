package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for QQ wallet's open pay API (not served): logs the pay request that it is handed. */
public class OpenApiFactory {

    public static IOpenApi getInstance(Context context, String appId) {
        return api -> {
            Log.i("QWallet", "execApi appId=" + api.appId + " tokenId=" + api.tokenId + " pubAcc=" + api.pubAcc
                    + " pubAccHint=" + api.pubAccHint + " nonce=" + api.nonce + " serialNumber=" + api.serialNumber
                    + " callbackScheme=" + api.callbackScheme);
            // Always true here; the real execApi hands the request to mobile QQ.
            return true;
        };
    }
}
