package com.quicksdk;

import android.app.Activity;

import org.json.JSONObject;

/** Stand-in for the QuickSDK channel SDK (not served): only the members that QuickSdk calls. */
public class Extend {

    private static final Extend instance = new Extend();
    /** The real-name result of function 105 (age, realName): unsupported until its caller gives one. */
    public JSONObject realNameResult;

    public static Extend getInstance() {
        return instance;
    }

    public boolean isFunctionSupported(int funcType) {
        return funcType == 105 && realNameResult != null;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack) {
        QuickSDK.log("callFunction " + funcType);
        if (isFunctionSupported(funcType)) {
            callBack.onSuccess(realNameResult);
        } else {
            callBack.onFailed("unsupported");
        }
    }
}
