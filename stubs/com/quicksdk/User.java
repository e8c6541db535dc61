package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/** Stand-in for the QuickSDK channel SDK (not served): only the members that QuickSdk calls. */
public class User {

    private static final User instance = new User();
    /** The account that the channel's login answers with: none (cancel) unless its caller gives one. */
    public UserInfo account;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        QuickSDK.log("login account=" + account);
        if (account == null) {
            QuickSDK.getInstance().loginNotifier.onCancel();
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(account);
        }
    }

    /** The channel's own UI switched to another account. */
    public void switchAccount(UserInfo userInfo) {
        QuickSDK.log("switchAccount account=" + userInfo);
        account = userInfo;
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        QuickSDK.log("logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
        QuickSDK.log("setGameRoleInfo createRole=" + isCreateRole + " " + gameRoleInfo);
    }
}
