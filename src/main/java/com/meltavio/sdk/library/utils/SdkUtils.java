/*
 * Reads the orientation from the context's current configuration, so the value reflects rotation
 * at the time of the call.
 */
package com.meltavio.sdk.library.utils;

import android.content.Context;

public class SdkUtils {

    /** 1: 竖屏，2: 横屏（同 Configuration.orientation） */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
