/*
 * Robolectric tests of the web pay page and its JsObj bridge, the Alipay and QQ Wallet helpers,
 * the WeChat H5 client and WXPayEntryActivity. setUp starts the local server, resets PayTask, the
 * pay mode and the paying flag, and stores one shared Result as the game callback. It then opens a
 * pay page and takes JsObj from the WebView's registered interfaces. Bridge methods run directly
 * on the test thread, and handlers that post work need the main looper idled before their effect
 * shows.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.meltavio.Result;
import com.meltavio.mutisdk.library.api.sdk.QuickSdk;
import com.meltavio.sdk.library.utils.SdkConfig;
import com.meltavio.sdk.wxapi.WXPayEntryActivity;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PayWebActivityTest {

    /**
     * WeChat app-pay info as JSON; ipaynow treats it as app-pay info because it is neither an http
     * link nor a weixin link.
     */
    private static final String WX_PAY_INFO = "{\"appid\":\"wx01\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}";
    private HttpServer server;
    private Result result = new Result();
    private PayWebActivity page;
    private ShadowWebView web;
    private PayWebActivity$JsObj js;

    @Before
    public void setUp() throws Exception {
        server = Result.startServer();
        PayTask.paid = false;
        SdkConfig.payMode = 0;
        SdkConfig.isPaying = false;
        // Set before the page starts, since every JsObj result goes to this static.
        PayWebActivity.gamePayInfoCallBack = result;
        page = Robolectric.buildActivity(PayWebActivity.class, new Intent().putExtra("url", "http://127.0.0.1/pay")).setup().get();
        web = shadowOf(page.webView);
        js = (PayWebActivity$JsObj) web.getJavascriptInterface("JsObj");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void gamePayOfAnotherPayTypeOpensThePayPageAndAnswersTheGame() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        QuickSdk sdk = new QuickSdk(game);
        sdk.gameInit(new Result());
        // Takes the activity start made during init, so the next started activity is the pay page.
        shadowOf(game).getNextStartedActivity(); // the permission request
        User.getInstance().account = new UserInfo("u1", "玩家", "channel-token");
        Result login = new Result();
        sdk.gameLogin(game, 0, login);
        login.await();
        Result pay = new Result();
        // payType 2 takes the web pay page path instead of the channel.
        sdk.gamePay(game, "g1", "钻石", 6, "obj", "s1", "一区", 2, 0, pay);
        Intent[] started = new Intent[1];
        // Idles the main looper until the pay page has been started, since the start follows
        // asynchronous work.
        Result.await(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        Intent intent = started[0];
        String url = intent.getStringExtra("url");
        // The URL is PAY_URL, then appid and the token saved at login, in the order SdkInit adds
        // them.
        assertTrue(url, url.startsWith(SdkConfig.PAY_URL + "?appid=app0001&token=" + login.await().bundle.getString("token") + "&goodsName="));
        PayWebActivity payPage = Robolectric.buildActivity(PayWebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(payPage.webView).getLastLoadedUrl());
        ((PayWebActivity$JsObj) shadowOf(payPage.webView).getJavascriptInterface("JsObj")).balence(1);
        // After balence(1) reports success, the game holds a bundle and the page is finishing.
        assertTrue(pay.bundle != null && payPage.isFinishing());
    }

    @Test
    public void pageResultsAnswerTheGame() {
        // checkWx with 0 answers failure and closes the page; with 1 it answers success.
        js.checkWx(0, "ok", "cancel", "fail");
        assertEquals("0 支付失败", result.failure);
        assertTrue(page.isFinishing());
        js.checkWx(1, "ok", "cancel", "fail");
        assertEquals("支付成功", result.bundle.getString("userPayResult"));
        result.failure = null;
        // balence(0) both answers 支付失败 and shows it as a toast.
        js.balence(0);
        assertEquals("0 支付失败", result.failure);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogCloseKeepsThePageWhilePayingInPayModeOne() {
        SdkConfig.payMode = 1;
        // qqPay passes all five fields to QQ Wallet, which logs them under the QWallet tag.
        js.qqPay("qq01", "tok", "acc", "hint", "nonce");
        assertTrue(ShadowLog.getLogsForTag("QWallet").get(0).msg.contains("appId=qq01 tokenId=tok pubAcc=acc pubAccHint=hint nonce=nonce"));
        // In pay mode 1, closing the dialog keeps the page open and does not answer the game.
        js.dialogClose();
        assertTrue(!page.isFinishing() && result.failure == null);
        // payInfo stores the request id as text in the payRequestId preferences, so 42 becomes
        // "42".
        js.payInfo(42);
        assertEquals("42", page.getSharedPreferences("payRequestId", 0).getString("requestId", null));
        SdkConfig.payMode = 0;
        // Back in mode 0, the same close answers 退出支付 and finishes the page.
        js.dialogClose();
        assertEquals("0 退出支付", result.failure);
        assertTrue(page.isFinishing());
    }

    @Test
    public void alipayAnswersThroughTheGameCallback() throws Exception {
        // PayTask reports unpaid, so the helper's background thread answers failure; await idles
        // the looper until the answer arrives.
        js.alipay("order=1");
        assertEquals("0 支付失败", result.await().failure);
        PayTask.paid = true;
        Result paid = new Result();
        // Swapping the static callback shows that the relay reads it when the result arrives.
        PayWebActivity.gamePayInfoCallBack = paid;
        js.alipay("order=2");
        assertEquals("支付成功", paid.await().bundle.getString("userPayResult"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageLinksLoadInThePage() {
        js.loadHtml("<p>订单</p>");
        // loadHtml posts to the main thread, so the looper is idled before checking.
        shadowOf(page.getMainLooper()).idle();
        assertEquals("<p>订单</p>", web.getLastLoadDataWithBaseURL().data);
        js.alipayWap("https://alipay.example/wap");
        shadowOf(page.getMainLooper()).idle();
        assertEquals("https://alipay.example/wap", web.getLastLoadedUrl());
        // rePay opens the H5 link through the WeChat H5 client, which sends PAY_URL as the
        // Referer.
        js.rePay("https://wxpay.example/h5");
        shadowOf(page.getMainLooper()).idle();
        assertEquals("https://wxpay.example/h5", web.getLastLoadedUrl());
        assertEquals(SdkConfig.PAY_URL, web.getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void wechatPayNeedsWechat() {
        // Without the com.tencent.mm package installed, ipaynow only shows a toast.
        js.ipaynow("https://wxpay.example/h5");
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature("00")};
        shadowOf(page.getPackageManager()).installPackage(wechat);
        js.ipaynow(WX_PAY_INFO);
        shadowOf(page.getMainLooper()).idle();
        // With WeChat present, the app-pay path runs. Here WeChat reports its version as
        // unsupported, which answers the game and closes the page.
        assertEquals("0 当前微信版本不支持", result.failure);
        assertTrue(page.isFinishing());
    }

    @Test
    public void wechatH5LinksGoToWechatOrLoadWithReferer() {
        PayWebActivity$MyWebviewClient_wechat_h5 client = new PayWebActivity$MyWebviewClient_wechat_h5(page);
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "weixin://wap/pay?prepay"));
        assertEquals("weixin://wap/pay?prepay", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(PayWebActivity.isWxH5Pay);
        // Any other link loads in the WebView with PAY_URL as the Referer.
        client.shouldOverrideUrlLoading(page.webView, "https://wxpay.example/next");
        assertEquals("https://wxpay.example/next", web.getLastLoadedUrl());
        assertEquals(SdkConfig.PAY_URL, web.getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void wechatPayResultAnswersTheCallback() throws Exception {
        WXPayEntryActivity.setSdkResultCallback(result);
        PayResp resp = new PayResp();
        // -2 is WeChat's user-cancel code, which maps to 取消支付.
        resp.errCode = -2;
        Bundle extras = new Bundle();
        // Writes the response into extras in the form WeChat delivers it.
        resp.toBundle(extras);
        Intent intent = new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "com.tencent.mm"));
        // The entry activity finishes right after answering.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        assertEquals("0 取消支付", result.failure);
        resp.errCode = 0;
        resp.toBundle(extras);
        // Reusing the intent with errCode 0 answers success.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent.putExtras(extras)).setup();
        assertEquals("支付成功", result.bundle.getString("userPayResult"));
    }
}
