package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK (not served): only the members that QuickSdk calls. */
public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String message, String trace);

    void onCancel(String cpOrderID);
}
