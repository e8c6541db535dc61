package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Stand-in for the QuickSDK channel SDK (not served): only the members that QuickSdk calls. */
public class Payment {

    private static final Payment instance = new Payment();
    /** Unpaid unless a test's own call sets it. */
    public boolean paid = false;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        QuickSDK.log("pay order=" + orderInfo + " role=" + gameRoleInfo);
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess("channel-" + orderInfo.getCpOrderID(), orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "未支付", "");
        }
    }
}
