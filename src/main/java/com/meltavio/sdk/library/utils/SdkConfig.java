/*
 * Mutable static pay settings that pay-flow code reads at call time, so changes take effect
 * immediately.
 */
package com.meltavio.sdk.library.utils;

public class SdkConfig {

    /** 支付页地址，默认指向本机的服务器替身 */
    public static String PAY_URL = "http://127.0.0.1:8080/pay";
    /** 1: 支付中途关闭支付页时不通知游戏 */
    public static int payMode = 0;
    public static boolean isPaying = false;
}
