/*
 * Runs an Alipay app payment from a shared singleton. prepare stores the activity, callback, order
 * string and loading flag, and pay starts the payment. pay copies those fields into locals before
 * its thread starts, so a later prepare cannot change a payment that is already running.
 */
package com.meltavio.sdk.library.alipay;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.meltavio.sdk.library.app.SdkResultCallBack;

import java.util.Map;

public class AlipayHelper {

    private static final AlipayHelper instance = new AlipayHelper();
    private Activity activity;
    private SdkResultCallBack callBack;
    private String orderInfo;
    private boolean showLoading;

    public static AlipayHelper getInstance() {
        return instance;
    }

    /**
     * Must be called before pay; it returns this, so the two calls chain in one statement.
     */
    public AlipayHelper prepare(Activity activity, SdkResultCallBack callBack, String orderInfo, boolean showLoading) {
        this.activity = activity;
        this.callBack = callBack;
        this.orderInfo = orderInfo;
        this.showLoading = showLoading;
        return this;
    }

    /** 支付宝 app 支付在后台线程进行，结果回到 UI 线程 */
    public void pay() {
        final Activity activity = this.activity;
        final SdkResultCallBack callBack = this.callBack;
        final String orderInfo = this.orderInfo;
        final boolean showLoading = this.showLoading;
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, showLoading);
            activity.runOnUiThread(() -> {
                // 9000: 支付成功
                if ("9000".equals(result.get("resultStatus"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userPayResult", "支付成功");
                    callBack.onSuccess(bundle);
                } else {
                    callBack.onFailture(0, "支付失败");
                }
            });
        }).start();
    }
}
