/*
 * The base address is a mutable static, so it can be repointed at runtime.
 */
package com.meltavio.mutisdk.library.game;

public class SdkUrls {

    /** SDK 服务器地址，默认指向本机的服务器替身（stubs/ 中的 SdkServer） */
    public static String BASE_URL = "http://127.0.0.1:8080";
}
