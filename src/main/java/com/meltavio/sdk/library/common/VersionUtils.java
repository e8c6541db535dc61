/*
 * Returns the current display width in pixels from the context's resources.
 */
package com.meltavio.sdk.library.common;

import android.content.Context;

public class VersionUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
