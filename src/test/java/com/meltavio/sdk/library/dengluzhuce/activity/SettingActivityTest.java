/*
 * Robolectric test of the in-app user centre: it opens SettingActivity on a url extra, checks that
 * the web view loaded that url, and drives the web view's chrome client to show and hide the
 * progress dialog. It then calls the page's pay bridge and reads the toasts. The Alipay outcome
 * comes from the PayTask stub's static paid flag, which is set before each call.
 */
package com.meltavio.sdk.library.dengluzhuce.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.meltavio.Result;
import com.meltavio.sdk.library.widget.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void userCentreShowsItsProgressAndToastsItsPays() throws Exception {
        SettingActivity centre = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("url", "http://127.0.0.1/user")).setup().get();
        assertEquals("http://127.0.0.1/user", shadowOf(centre.webView).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(centre.webView).getWebChromeClient();
        chrome.onProgressChanged(centre.webView, 40);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the progress as text in the first child of its content view, so a
        // progress of 40 reads as "40".
        assertEquals("40", ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        chrome.onProgressChanged(centre.webView, 100);
        assertTrue(!dialog.isShowing());

        SettingActivity$UserCenterJs js = (SettingActivity$UserCenterJs) shadowOf(centre.webView).getJavascriptInterface("UserCenterJs");
        // False makes the stub's payV2 answer 6001, which the activity toasts as a failure; the
        // flag is static, so it stays set for any later code.
        PayTask.paid = false;
        js.alipay("order=1");
        Result.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        PayTask.paid = true;
        js.alipay("order=2");
        Result.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        js.wxpay("{\"appid\":\"wx01\"}");
        assertEquals("当前微信版本不支持", ShadowToast.getTextOfLatestToast());
    }
}
