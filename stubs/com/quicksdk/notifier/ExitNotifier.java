package com.quicksdk.notifier;

/** Stand-in for the QuickSDK channel SDK (not served): only the members that QuickSdk calls. */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
