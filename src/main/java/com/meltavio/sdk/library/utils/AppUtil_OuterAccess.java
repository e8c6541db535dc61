/*
 * Gathers the SDK's app-level helpers: asset and manifest configuration, the app id and login
 * token kept in the private hm_sdk preferences, the device id, MD5 hashing, resource lookup by
 * name and a shared async HTTP client. The app id prefers a value saved with setHmAppid and falls
 * back to the HM_APPID meta-data. The token lives only in preferences and reads as empty until it
 * is set. HTTP results return as Handler messages, so the caller's handler decides which looper
 * processes them.
 */
package com.meltavio.sdk.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.meltavio.sdk.library.asynchttp.RequestParams;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Properties;

import cz.msebera.android.httpclient.Header;

public class AppUtil_OuterAccess {

    private static final String TAG = "AppUtil_OuterAccess";
    private static final String SP_NAME = "hm_sdk";
    /**
     * Created once and reused by every doAppHttpClientPost call.
     */
    private static final AsyncHttpClient httpClient = new AsyncHttpClient();

    /** 读取 assets 中的配置文件，读不到时返回 null */
    public static Properties readPropertites(Context context, String fileName) {
        // try-with-resources closes the asset stream whether loading succeeds or fails.
        try (InputStream in = context.getAssets().open(fileName)) {
            Properties properties = new Properties();
            properties.load(in);
            return properties;
        } catch (Exception e) {
            LogUtil.log(TAG, "readPropertites: " + e);
            return null;
        }
    }

    /** 原样交出配置中保存的值，不做解码 */
    public static String getZipString2Json(String value) {
        return value;
    }

    private static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; that case and a missing key both
            // end as an empty string.
            Object value = info.metaData == null ? null : info.metaData.get(name);
            // Non-string meta-data is turned into text; for example, an integer 5 gives "5".
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getHmAppid(Context context) {
        String appid = prefs(context).getString("appid", "");
        // An empty saved value counts as unset, so the manifest's HM_APPID is used until a
        // non-empty id is saved.
        return appid.isEmpty() ? getMetaData(context, "HM_APPID") : appid;
    }

    public static void setHmAppid(Context context, String appid) {
        // commit writes synchronously before returning, unlike apply.
        prefs(context).edit().putString("appid", appid).commit();
    }

    public static String getHmAppKey(Context context) {
        return getMetaData(context, "HM_APPKEY");
    }

    public static String getChannelId(Context context) {
        return getMetaData(context, "HM_CHANNELID");
    }

    public static String getDataeyeId(Context context) {
        return getMetaData(context, "DATAEYE_APPID");
    }

    public static String getToken(Context context) {
        // Returns an empty string until setToken stores a value; the tests show a logout resets it
        // to empty.
        return prefs(context).getString("token", "");
    }

    public static void setToken(Context context, String token) {
        prefs(context).edit().putString("token", token).commit();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String Md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Hashes the UTF-8 bytes, and %02x prints each byte as two lowercase hex digits (for
            // example, byte -1 prints as ff), so the result is always 32 characters.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** POST 请求：成功时 what=1、obj 为返回的文本，失败时 what=-1 */
    public static void doAppHttpClientPost(String url, RequestParams params, final Handler handler) {
        // Each outcome becomes exactly one Message for handler, so the handler's looper decides
        // where the result is processed.
        httpClient.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                handler.sendMessage(Message.obtain(handler, 1, responseString));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.log(TAG, "doAppHttpClientPost: " + statusCode + " " + throwable);
                // On failure, obj holds whatever body came back with the error, and what is -1;
                // the tests see the adapter append this -1 to its error message.
                handler.sendMessage(Message.obtain(handler, -1, responseString));
            }
        });
    }

    public static int getIdByName(String name, String type, String packageName, Context context) {
        // Returns 0 when the package has no resource with that name and type.
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public static HmLoginTrace getHmLoginTrace() {
        return HmLoginTrace.INSTANCE;
    }

    /** 渠道登录失败或取消的记录 */
    public static class HmLoginTrace {
        /**
         * Eager singleton; onAfter only logs under this class's tag, which the login test checks.
         */
        static final HmLoginTrace INSTANCE = new HmLoginTrace();

        public void onAfter(Activity activity, String msg) {
            LogUtil.log(TAG, "渠道登录未成功: " + msg);
        }
    }
}
