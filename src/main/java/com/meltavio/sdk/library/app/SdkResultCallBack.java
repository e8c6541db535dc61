/*
 * Success-or-failure callback shape used inside the SDK's own pay flows.
 */
package com.meltavio.sdk.library.app;

import android.os.Bundle;

public interface SdkResultCallBack {

    void onSuccess(Bundle bundle);

    void onFailture(int code, String message);
}
