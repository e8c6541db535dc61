package com.quicksdk;

/** Stand-in for the QuickSDK channel SDK (not served): only the members that QuickSdk calls. */
public interface BaseCallBack {

    void onSuccess(Object... object);

    void onFailed(Object... failInfo);
}
