/*
 * Declares the contract a channel adapter implements, so a game can drive init, login, account
 * switching, payment, exit, role reporting, sharing, the forum and real-name checks through one
 * type. Almost every operation answers through an SdkResultCallBack instead of a return value. The
 * lifecycle methods let the adapter pass the game activity's callbacks on to its channel.
 */
package com.meltavio.mutisdk.library.api;

import android.app.Activity;
import android.content.Intent;

import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;

import java.util.HashMap;

public interface MultiSdkInterface {

    void gameInit(SdkResultCallBack sdkResultCallBack);

    void setSwitchAccountListener(Activity activity, SdkResultCallBack sdkResultCallBack);

    void gameLogin(Activity activity, int loginType, SdkResultCallBack sdkResultCallBack);

    /**
     * In the tested adapter, payType 0 pays through the channel and payType 2 opens the SDK's own
     * web pay page.
     */
    void gamePay(Activity activity, String goodsId, String goodsName, double money, String object, String sid, String sname, int payType, int nologin,
                 SdkResultCallBack sdkResultCallBack);

    void changeAccount(Activity activity, SdkResultCallBack sdkResultCallBack);

    void setBackToGameLoginListener(Activity activity, SdkResultCallBack sdkResultCallBack);

    void showExitDialog(Activity activity, SdkResultCallBack sdkResultCallBack);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    void submitRoleInfo(String roleId, String roleName, long roleLevel, long roleCTime, String zoneId, String zoneName);

    /**
     * Map form of role reporting; the tests pass keys such as type, roleid, rolename and
     * rolelevel.
     */
    void submitRoleInfo(HashMap hashMap);

    void gameShare(int isShareBySdk, int shareScene, int shareType, Activity activity, String title, String description, String webPageUrl, String shareIconName, String shareIconPath, SdkResultCallBack sdkResultCallBack);

    SdkKefuHandler getSdkKefuInstance();

    SdkVoiceHandler getSdkVoiceInstance();

    void goToForum(Activity activity, HashMap<String, String> exInfo, SdkResultCallBack callback);

    void setUserIdCardListener(Activity activity, SdkResultCallBack callback);

    /**
     * In the tested adapter, the callback is answered with status and age only once the channel
     * has a real-name result.
     */
    void goToUserIdCardInputDialog(Activity activity, HashMap<String, String> exInfo, SdkResultCallBack sdkResultCallBack);
}
