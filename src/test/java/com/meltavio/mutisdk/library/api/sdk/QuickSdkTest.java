/*
 * Robolectric tests of the QuickSdk channel adapter against controllable QuickSDK classes and the
 * local HTTP server. setUp starts a server, clears the channel's account, payment, exit-dialog and
 * real-name state, then builds a fresh activity and adapter and calls gameInit. Each test
 * therefore starts initialized and logged out. Channel behaviour is observed through messages
 * logged under the QuickSDK tag, and answers to the game through Result.
 */
package com.meltavio.mutisdk.library.api.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.widget.Button;

import com.meltavio.Result;
import com.meltavio.mutisdk.library.game.SdkUrls;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickSdkTest {

    private HttpServer server;
    private Activity activity;
    private QuickSdk sdk;

    /**
     * Its assets come from the system resources, so the adapter cannot find its configuration file
     * there.
     */
    public static class NoConfigActivity extends Activity {
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Before
    public void setUp() throws Exception {
        // A new server per test, stopped in tearDown, so BASE_URL points at a fresh port each
        // time.
        server = Result.startServer();
        User.getInstance().account = null;
        Payment.getInstance().paid = false;
        QuickSDK.getInstance().showExitDialog = false;
        Extend.getInstance().realNameResult = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test runs after construction and gameInit, which is where the channel receives its
        // configured keys.
        sdk = new QuickSdk(activity);
        sdk.gameInit(new Result());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String channelLog() {
        StringBuilder log = new StringBuilder();
        // Joins the messages logged under the QuickSDK tag one per line, so tests can check their
        // order with a multi-line regex.
        ShadowLog.getLogsForTag("QuickSDK").forEach(item -> log.append(item.msg).append('\n'));
        return log.toString();
    }

    private Result login(String uid, String token) throws Exception {
        // A null uid leaves the channel with no account, which the adapter reports as a cancelled
        // login.
        User.getInstance().account = uid == null ? null : new UserInfo(uid, "玩家", token);
        Result result = new Result();
        sdk.gameLogin(activity, 0, result);
        return result.await();
    }

    @Test
    public void initStartsTheChannelWithTheConfiguredKeys() {
        // The channel's init call received the product code and key from the app's configuration.
        assertTrue(channelLog().contains("init productCode=00000000000000000000000000000000 productKey=00000000"));
        // Building the adapter on an activity with no configuration shows a parse-error toast
        // instead of throwing.
        new QuickSdk(Robolectric.buildActivity(NoConfigActivity.class).setup().get());
        assertEquals("解析配置有误，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksTheChannelAccountWithTheServerAndKeepsItsToken() throws Exception {
        // After verification, the answer carries the SDK app id app0001 and an SDK token, and the
        // same token is saved in preferences.
        Result result = login("u1", "channel-token");
        assertEquals("u1", result.bundle.getString("userid"));
        assertEquals("app0001", result.bundle.getString("appid"));
        assertEquals(result.bundle.getString("token"), AppUtil_OuterAccess.getToken(activity));
    }

    @Test
    public void loginFailuresAnswerTheGame() throws Exception {
        // No channel account gives code 101, and HmLoginTrace also logs the failure.
        assertEquals("101 取消登陆", login(null, null).failure);
        assertTrue(ShadowLog.getLogsForTag("AppUtil_OuterAccess").toString().contains("渠道登录未成功: 取消登陆"));
        // An empty channel token fails verification with code 0.
        assertEquals("0 登录验证失败", login("u1", "").failure);
        // A missing path makes the HTTP post fail, and the adapter appends the handler's what
        // value -1 to its message.
        SdkUrls.BASE_URL += "/missing";
        assertEquals("0 登录验证出错-1", login("u1", "channel-token").failure);
    }

    @Test
    public void switchingAccountInTheChannelLogsTheNewAccountIn() throws Exception {
        Result result = new Result();
        sdk.gameLogin(activity, 0, result);
        result.await();
        result.failure = null;
        // The channel's account-switch event must trigger a new login whose answer reaches the
        // callback given to gameLogin.
        User.getInstance().switchAccount(new UserInfo("u2", "玩家2", "channel-token-2"));
        assertEquals("u2", result.await().bundle.getString("userid"));
    }

    @Test
    public void payTypeZeroPaysThroughTheChannelWithTheRole() throws Exception {
        HashMap<String, Object> role = new HashMap<>();
        role.put("type", "enterServer");
        role.put("rolename", "剑客");
        Result pay = new Result();
        // Paying before any login fails with code 204.
        sdk.gamePay(activity, "g1", "钻石", 6, "obj", "s1", "一区", 0, 0, pay);
        assertEquals("204 申请预支付失败", pay.await().failure);

        login("u1", "channel-token");
        // An enterServer role is reported with createRole=false, and its name is kept for the next
        // channel order.
        sdk.submitRoleInfo(role);
        assertTrue(channelLog().contains("createRole=false"));
        Payment.getInstance().paid = true;
        pay = new Result();
        sdk.gamePay(activity, "g1", "钻石", 6, "obj", "s1", "一区", 0, 0, pay);
        assertTrue(pay.await().bundle != null);
        // The channel order has a 36-character, UUID-shaped CpOrderID and carries the submitted
        // role name.
        assertTrue(channelLog().matches("(?s).*pay order=\\{CpOrderID=[0-9a-f-]{36}, GoodsName=钻石.*GameRoleName=剑客.*"));
        Payment.getInstance().paid = false;
        pay = new Result();
        sdk.gamePay(activity, "g1", "钻石", 6, "obj", "s1", "一区", 0, 0, pay);
        // When the channel reports no payment, the game gets 支付失败 with code 0.
        assertEquals("0 支付失败", pay.await().failure);
    }

    @Test
    public void changeAccountLogsOutAndClearsTheToken() throws Exception {
        login("u1", "channel-token");
        Result result = new Result();
        sdk.changeAccount(activity, result);
        // changeAccount answers synchronously, so no await is needed.
        assertTrue(result.bundle != null);
        // The SDK token saved at login is reset to an empty string.
        assertEquals("", AppUtil_OuterAccess.getToken(activity));
    }

    @Test
    public void exitUsesTheChannelDialogOrTheSdkOwn() {
        Result result = new Result();
        sdk.showExitDialog(activity, result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The SDK's own exit dialog: cancel answers failure 0 继续游戏 and dismisses the dialog.
        dialog.findViewById(AppUtil_OuterAccess.getIdByName("id_layout_gameexit_cancel", "id", activity.getPackageName(), activity)).performClick();
        assertEquals("0 继续游戏", result.failure);
        assertTrue(!dialog.isShowing());

        sdk.showExitDialog(activity, result);
        // A second call shows a new dialog; its confirm button reads 退出游戏 and answers success.
        Button exit = ShadowDialog.getLatestDialog().findViewById(AppUtil_OuterAccess.getIdByName("id_layout_gameexit_true", "id", activity.getPackageName(), activity));
        assertEquals("退出游戏", exit.getText().toString());
        exit.performClick();
        assertTrue(result.bundle != null);

        // With the channel's exit dialog enabled, the adapter calls the channel's exit and answers
        // success instead of showing the SDK dialog.
        QuickSDK.getInstance().showExitDialog = true;
        result = new Result();
        sdk.showExitDialog(activity, result);
        assertTrue(result.bundle != null && channelLog().contains("exit"));
    }

    @Test
    public void lifecycleIsHandedToTheChannel() {
        sdk.onStart(activity);
        sdk.onRestart(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onDestroy(activity);
        sdk.onActivityResult(activity, 7, 8, null);
        sdk.onNewIntent(activity, new Intent("next"));
        // Lifecycle calls must reach the channel in order, with the onActivityResult codes and the
        // intent's action passed through.
        assertTrue(channelLog().matches("(?s).*onStart\nonRestart\nonResume\nonPause\nonStop\nonDestroy\n"
                + "onActivityResult requestCode=7 resultCode=8\nonNewIntent Intent \\{ act=next \\}\n"));
    }

    @Test
    public void createdRoleIsHandedToTheChannel() {
        HashMap<String, Object> role = new HashMap<>();
        role.put("type", "createRole");
        role.put("roleid", "r1");
        role.put("rolename", "剑客");
        role.put("rolelevel", 3);
        sdk.submitRoleInfo(role);
        // The createRole type maps to createRole=true. Missing server fields stay null, balance
        // and VIP level default to 1, and rolelevel 3 becomes GameUserLevel=3.
        assertTrue(channelLog().matches("(?s).*createRole=true \\{ServerID=null, ServerName=null, GameRoleName=剑客, GameRoleID=r1, GameBalance=1, VipLevel=1, GameUserLevel=3,.*"));
    }

    @Test
    public void realNameCheckAnswersStatusAndAge() throws Exception {
        Result result = new Result();
        sdk.goToUserIdCardInputDialog(activity, null, result);
        // While the channel has no real-name result, the callback is not called.
        assertNull(result.bundle);
        Extend.getInstance().realNameResult = new JSONObject("{\"age\":20,\"realName\":true}");
        sdk.goToUserIdCardInputDialog(activity, null, result);
        // realName true maps to status 1 and age passes through unchanged; realName false maps to
        // status -1.
        assertEquals(1, result.bundle.getInt("status"));
        assertEquals(20, result.bundle.getInt("age"));
        Extend.getInstance().realNameResult = new JSONObject("{\"age\":0,\"realName\":false}");
        sdk.goToUserIdCardInputDialog(activity, null, result);
        assertEquals(-1, result.bundle.getInt("status"));
    }
}
