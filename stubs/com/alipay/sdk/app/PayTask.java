package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Alipay's app pay SDK (not served): answers unpaid unless a test's own call sets it paid. */
public class PayTask {

    public static boolean paid = false;

    public PayTask(Activity activity) {
    }

    /** resultStatus 9000: paid; 6001: the user left without paying. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "payV2 orderInfo=" + orderInfo);
        Map<String, String> result = new HashMap<>();
        // Alipay's payV2 also returns result and memo; here only resultStatus.
        result.put("resultStatus", paid ? "9000" : "6001");
        return result;
    }
}
