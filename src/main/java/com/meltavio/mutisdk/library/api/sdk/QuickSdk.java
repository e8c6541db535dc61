/*
 * Connects the game's multi-SDK interface to the QuickSDK channel and to the game's own backend.
 * The constructor requests phone-state and storage permissions and reads the channel credentials
 * from a properties file. gameInit registers the channel notifiers and starts QuickSDK. A login or
 * account switch returns a channel uid and token, and loginServer sends them to /api/check/user;
 * the server token it gets back is stored and later used to sign orders. gamePay creates an order
 * at /api/pay/order, then pays through QuickSDK or the in-house SdkInit depending on the payType
 * the server returns, using role data saved earlier by submitRoleInfo.
 */
package com.meltavio.mutisdk.library.api.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.meltavio.mutisdk.library.api.MultiSdkInterface;
import com.meltavio.mutisdk.library.game.SdkResultCallBack;
import com.meltavio.mutisdk.library.game.SdkUrls;
import com.meltavio.mutisdk.library.utils.MultiLogUtil;
import com.meltavio.sdk.library.app.SdkInit;
import com.meltavio.sdk.library.asynchttp.RequestParams;
import com.meltavio.sdk.library.kefu.SdkKefuHandler;
import com.meltavio.sdk.library.utils.AppUtil_OuterAccess;
import com.meltavio.sdk.library.voice.SdkVoiceHandler;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the channel credentials, the callbacks of the latest login and payment, and the latest
 * role snapshot; the channel notifiers read these fields when their events arrive, not when they
 * are registered.
 */
public class QuickSdk implements MultiSdkInterface {

    /**
     * Properties asset read once in the constructor; its pcode and pkey entries become appId and
     * paykey.
     */
    public static final String GameSdk_CONF_FILE = "config/SDK35.properties";
    private static final String TAG = "HandMutilSDK";
    /**
     * Activity given to the constructor; init, the switch-account relogin and role reporting
     * always use it, whatever activity later calls pass in.
     */
    private Activity initActivity;
    private Properties readPropertites;
    /**
     * Stays null when the properties file cannot be read, and is then passed to Sdk.init as null.
     */
    private String appId;
    private String paykey;
    /**
     * Replaced by every gameLogin call; the switch-account notifier registered in setCallBack
     * reports to whichever callback is stored here when the switch happens.
     */
    private SdkResultCallBack loginSdkResultCallBack;
    /**
     * Replaced by every gamePay call and read by the PayNotifier, so a channel payment result goes
     * to the most recent pay request.
     */
    private SdkResultCallBack paySdkResultCallBack;
    /**
     * Role fields filled by submitRoleInfo(HashMap) and read by gamePay's QuickSDK branch; they
     * are null until submitRoleInfo has run.
     */
    String serverName;
    String serverId;
    String roleName;
    String roleId;
    String roleLevel;
    String rolectime;

    public QuickSdk(Activity context) {
        MultiLogUtil.i(TAG, "----------QuickSdk------------");
        initActivity = context;
        // If either permission is missing, both are requested together with request code 1; the
        // request does not block, so the config is read below whether or not it is granted.
        if ((ContextCompat.checkSelfPermission(initActivity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(initActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(initActivity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // A null result means the file could not be read; the user only sees a toast and appId and
        // paykey stay null.
        readPropertites = AppUtil_OuterAccess.readPropertites(initActivity, GameSdk_CONF_FILE);
        if (readPropertites == null) {
            Toast.makeText(initActivity, "解析配置有误，请重新登录", Toast.LENGTH_SHORT).show();
        } else {
            // The raw property values go through getZipString2Json before use, so the file stores
            // them in that helper's format rather than as plain text.
            appId = AppUtil_OuterAccess.getZipString2Json(readPropertites.getProperty("pcode"));
            paykey = AppUtil_OuterAccess.getZipString2Json(readPropertites.getProperty("pkey"));
        }


    }

    @Override
    public void gameInit(final SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "----------gameInit------------" + appId);
        MultiLogUtil.i(TAG, "---------执行初始化----------");
        setCallBack(sdkResultCallBack);
        Sdk.getInstance().init(initActivity, appId, paykey);
        Sdk.getInstance().onCreate(initActivity);
    }

    /**
     * Registers three notifiers on the QuickSDK singleton. Only the init notifier captures the
     * callback it is given; the other two read the loginSdkResultCallBack and paySdkResultCallBack
     * fields when they fire.
     */
    private void setCallBack(final SdkResultCallBack sdkResultCallBack) {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                MultiLogUtil.i(TAG, "---------初始化成功-----------");
                // Init success returns an empty Bundle; on failure the channel's message and trace
                // are dropped and code 0 is reported.
                sdkResultCallBack.onSuccess(new Bundle());
            }

            @Override
            public void onFailed(String message, String trace) {
                MultiLogUtil.i(TAG, "---------初始化失败-----------");
                sdkResultCallBack.onFailture(0, "初始化失败");
            }
        });
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                MultiLogUtil.i(TAG, "切换账号 成功");
                // An account switch uses the same backend check as a normal login, so the caller
                // gets the server token, userid and appid rather than the channel uid.
                String uid = userInfo.getUID();
                String token = userInfo.getToken();
                loginServer(initActivity, uid, token, loginSdkResultCallBack);
            }

            @Override
            public void onFailed(String message, String trace) {
                MultiLogUtil.i(TAG, "切换账号失败，请重试");
                // Failure and cancel both use code 101 and differ only in message;
                // channelLoginFail also passes the text to the login trace.
                loginSdkResultCallBack.onFailture(101, "登录失败，请重试");
                channelLoginFail(initActivity, "登录异常");
            }

            @Override
            public void onCancel() {
                MultiLogUtil.i(TAG, "切换账号取消，请重试");
                loginSdkResultCallBack.onFailture(101, "取消登陆");
                channelLoginFail(initActivity, "取消登陆");
            }
        });
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                MultiLogUtil.i(TAG, "支付成功");
                paySdkResultCallBack.onSuccess(new Bundle());
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                MultiLogUtil.i(TAG, "支付失败cpOrderID=" + cpOrderID + " message=" + message + " trace=" + trace);
                paySdkResultCallBack.onFailture(0, "支付失败");
            }

            @Override
            public void onCancel(String cpOrderID) {
                MultiLogUtil.i(TAG, "支付取消");
                paySdkResultCallBack.onFailture(0, "取消支付");
            }
        });
    }

    @Override
    public void setSwitchAccountListener(Activity activity, final SdkResultCallBack sdkResultCallBack) {

        MultiLogUtil.i(TAG, "----------setSwitchAccountListener------------");

    }

    @Override
    public void gameLogin(final Activity activity, int loginType, final SdkResultCallBack sdkResultCallBack) {
        loginSdkResultCallBack = sdkResultCallBack;
        MultiLogUtil.i(TAG, "----------gameLogin------------");
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                String uid = userInfo.getUID();
                String token = userInfo.getToken();
                // The activity passed to gameLogin is used here, while a switch-account relogin
                // uses initActivity.
                loginServer(activity, uid, token, sdkResultCallBack);
            }

            @Override
            public void onFailed(String message, String trace) {
                MultiLogUtil.i(TAG, "登录失败，请重试");
                sdkResultCallBack.onFailture(101, "登录失败，请重试");
                channelLoginFail(activity, "登录异常");

            }

            @Override
            public void onCancel() {
                sdkResultCallBack.onFailture(101, "取消登陆");
                channelLoginFail(activity, "取消登陆");


            }
        });
        User.getInstance().login(activity);

    }

    /**
     * Posts appid, channelid, deviceid and the channel uid and token to the backend. The Handler
     * reports msg.what -1 as a network error and 1 as a response to parse; any other value is a
     * generic failure.
     */
    private void loginServer(final Activity activity, final String uid, final String token, final SdkResultCallBack callback) {
        RequestParams params = new RequestParams();
        params.put("appid", AppUtil_OuterAccess.getHmAppid(activity));
        params.put("channelid", AppUtil_OuterAccess.getChannelId(activity));
        params.put("deviceid", AppUtil_OuterAccess.getDeviceId(activity));
        params.put("uid", uid);
        params.put("token", token);
        MultiLogUtil.i(TAG, SdkUrls.BASE_URL + params.toString());
        // new Handler() binds to the Looper of the calling thread, so this method must be called
        // on a thread that has one, such as the main thread, and the response is handled there.
        AppUtil_OuterAccess.doAppHttpClientPost(SdkUrls.BASE_URL + "/api/check/user", params, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (-1 == msg.what) {
                    MultiLogUtil.i(TAG, "dispatchMessage: -1");
                    callback.onFailture(0, "登录验证出错-1");
                } else if (1 == msg.what) {
                    try {
                        MultiLogUtil.i(TAG, "dispatchMessage: 1");
                        // A body that is not JSON, or a missing state, data, token, userid or
                        // appid key, throws and ends in the "e" failure below.
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        MultiLogUtil.i(TAG, "login:" + "dispatchMessage: " + msg.obj.toString());
                        int state = jsonObj.getInt("state");
                        if (1 == state) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            // This server-issued token replaces the channel token from the
                            // parameters; setToken stores it so gamePay can read it through
                            // getToken for the order and its sign.
                            String token = data.getString("token");
                            AppUtil_OuterAccess.setToken(activity, token);
                            String uid = data.getString("userid");
                            String appid = data.getString("appid");
                            Bundle bundle = new Bundle();
                            bundle.putString("appid", appid);
                            bundle.putString("token", token);
                            bundle.putString("userid", uid);
                            callback.onSuccess(bundle);
                        } else if (0 == state) {
                            callback.onFailture(0, "登录验证失败");
                        }
                    } catch (Exception e) {
                        callback.onFailture(0, "登录验证出错e");
                    }
                } else {
                    callback.onFailture(0, "登录验证失败");

                }
            }
        });
    }

    @Override
    public void gamePay(final Activity activity, String goodsId, String goodsName, double money, String object, String sid, String sname, int payType, int nologin,
                        final SdkResultCallBack sdkResultCallBack) {
        paySdkResultCallBack = sdkResultCallBack;
        MultiLogUtil.i(TAG, "----------gamePay------------");
        RequestParams params = new RequestParams();

        params.put("appid", AppUtil_OuterAccess.getHmAppid(activity));
        params.put("money", "1.0");
        params.put("token", AppUtil_OuterAccess.getToken(activity));
        params.put("object", object);
        params.put("sid", sid);
        // Sign is the Md5 of the app key, an underscore and the stored login token; with key K and
        // token T the hashed text is "K_T". After changeAccount has cleared the token, T is empty.
        params.put("sign", AppUtil_OuterAccess.Md5(AppUtil_OuterAccess.getHmAppKey(activity) + "_" + AppUtil_OuterAccess.getToken(activity)));
        params.put("nologin", nologin + "");
        params.put("channelid", AppUtil_OuterAccess.getChannelId(activity));
        /*customStr参数,用于dataeye*/
        JSONObject dataeyeJson = new JSONObject();
        try {
            dataeyeJson.put("de_app_id", AppUtil_OuterAccess.getDataeyeId(activity));
            dataeyeJson.put("device_type", 0);
        } catch (Exception e) {
            MultiLogUtil.i(TAG, "Dataeye参数拼接错误");
        }
        // Sent even if building the JSON threw; the object then holds only the fields added before
        // the error.
        params.put("customStr", dataeyeJson.toString());
        try {
            // The host app's versionCode goes out as aversion; if the package lookup fails the
            // parameter is left out and the request still goes.
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            params.put("aversion", versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The caller's payType is only a request parameter; the branch below is chosen by the
        // payType in the server reply.
        params.put("ptype", payType + "");
        AppUtil_OuterAccess.doAppHttpClientPost(SdkUrls.BASE_URL + "/api/pay/order", params, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (-1 == msg.what) {
                    MultiLogUtil.i(TAG, "dispatchMessage: 网络错误，请稍后重试");
                    sdkResultCallBack.onFailture(0, "网络错误, 请稍后重试");
                } else if (1 == msg.what) {
                    try {
                        JSONObject jsonObj = new JSONObject(msg.obj.toString());
                        MultiLogUtil.i(TAG, "pay:" + "dispatchMessage: " + msg.obj.toString());
                        int state = jsonObj.getInt("state");
                        if (1 == state) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            MultiLogUtil.i(TAG, "支付:" + data);
                            //确定支付订单
                            int payType = Integer.parseInt(data.getString("payType"));
                            if (payType == 0) {
                                // The backend's changeId becomes both the CP order id and the
                                // extras of the QuickSDK order.
                                String changeId = data.getString("changeId");
                                // Built from the role fields saved by submitRoleInfo; if no role
                                // was submitted they are null.
                                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                                gameRoleInfo.setServerID(serverId);//角色所在服务器编号
                                gameRoleInfo.setServerName(serverName);//服务器名称
                                gameRoleInfo.setGameRoleName(roleName);//角色名
                                gameRoleInfo.setGameRoleID(roleId);//角色Id
                                gameRoleInfo.setGameUserLevel(roleLevel);//角色等级
                                gameRoleInfo.setVipLevel("1");//vip等级
                                gameRoleInfo.setGameBalance("1");//游戏币余额
                                gameRoleInfo.setPartyName("联盟");//工会/帮派
                                gameRoleInfo.setRoleCreateTime(rolectime);//角色创建时间
                                OrderInfo order = new OrderInfo();
                                order.setCpOrderID(changeId);//CP订单号
                                order.setGoodsName(goodsName);//商品名称
                                order.setCount(1);  //购买数量
                                order.setPrice(1.0);//商品单价
                                order.setAmount(1.0);//总金额
                                order.setGoodsID(goodsId);//商品 id
                                order.setGoodsDesc(goodsName + "X1");//描述
                                order.setExtrasParams(changeId);//自定义字段
                                // The result of this call comes back through the PayNotifier
                                // registered in setCallBack, which reports to the
                                // paySdkResultCallBack set at the top of this method.
                                Payment.getInstance().pay(activity, order, gameRoleInfo);
                            } else {
                                MultiLogUtil.i(TAG, "gamePay: 调用handmobisdk支付" + payType);
                                SdkInit sdkApi = new SdkInit(activity);
                                // The current token and app id are read and written back to the
                                // same store right before SdkInit.gamePay runs.
                                AppUtil_OuterAccess.setToken(activity, AppUtil_OuterAccess.getToken(activity));
                                AppUtil_OuterAccess.setHmAppid(activity, AppUtil_OuterAccess.getHmAppid(activity));
                                // Any success from the in-house SDK becomes an empty Bundle, and
                                // any failure becomes code 0 with a fixed message; its own code
                                // and message are dropped.
                                sdkApi.gamePay(activity, goodsName, 1.0, object, sid, sname, nologin, new com.meltavio.sdk.library.app.SdkResultCallBack() {
                                    @Override
                                    public void onSuccess(Bundle bundle) {
                                        MultiLogUtil.i(TAG, "gamePay: 调用handmobisdk支付成功");
                                        sdkResultCallBack.onSuccess(new Bundle());
                                    }

                                    @Override
                                    public void onFailture(int code, String message) {
                                        MultiLogUtil.i(TAG, "gamePay: 调用handmobisdk失败");
                                        sdkResultCallBack.onFailture(0, "支付失败");
                                    }
                                });
                            }
                        } else if (0 == state) {
                            MultiLogUtil.i(TAG, "handleMessage: state == 0");
                            // Failure codes: 204 when the server refuses (state 0), 205 for any
                            // parse or runtime error, 0 for network or other msg.what values.
                            sdkResultCallBack.onFailture(204, "申请预支付失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sdkResultCallBack.onFailture(205, "申请预支付出错");
                    }
                } else {
                    sdkResultCallBack.onFailture(0, "预支付出错");
                }
            }
        });
    }

    public void startPay(Activity activity, String token, String openid, String goodsId, String goodName, double money, String object, JSONObject param, SdkResultCallBack paySdkResultCallBack) throws JSONException {
    }

    @Override
    public void changeAccount(final Activity activity, final SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "----------changeAccount------------");
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                AppUtil_OuterAccess.setToken(activity, "");
                sdkResultCallBack.onSuccess(new Bundle());

            }

            @Override
            public void onFailed(String message, String trace) {
                sdkResultCallBack.onFailture(0, "注销失败");
            }
        });
        User.getInstance().logout(activity);

    }

    @Override
    public void setBackToGameLoginListener(Activity activity, final SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "----------setBackToGameLoginListener------------");
    }


    @Override
    public void showExitDialog(final Activity activity, final SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "----------showExitDialog------------");
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                sdkResultCallBack.onSuccess(new Bundle());
            }

            @Override
            public void onFailed(String message, String trace) {

            }
        });

        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(activity);
        } else {
            // Style, layout and view ids are looked up by name in the host package at runtime, so
            // the app's resources must define hand_WaitProgressDialog, hand_layout_gameexit and
            // both button ids.
            final Dialog exitDialog = new Dialog(activity, AppUtil_OuterAccess.getIdByName("hand_WaitProgressDialog", "style", activity.getPackageName(), activity));
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View exitView = layoutInflater.inflate(AppUtil_OuterAccess.getIdByName("hand_layout_gameexit", "layout", activity.getPackageName(), activity), null);
            Button cancelButton = exitView.findViewById(AppUtil_OuterAccess.getIdByName("id_layout_gameexit_cancel", "id", activity.getPackageName(), activity));
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    sdkResultCallBack.onFailture(0, "继续游戏");
                }
            });
            Button confirmButton = exitView.findViewById(AppUtil_OuterAccess.getIdByName("id_layout_gameexit_true", "id", activity.getPackageName(), activity));
            confirmButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    sdkResultCallBack.onSuccess(new Bundle());
                }
            });
            // Touches outside the dialog do not dismiss it, so the result normally comes from one
            // of the two buttons.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setContentView(exitView);
            exitDialog.show();
        }


    }

    /**
     * The lifecycle methods below only log and forward to the Sdk singleton; the host activity has
     * to call each one from its matching callback.
     */
    @Override
    public void onStart(Activity activity) {
        MultiLogUtil.i(TAG, "----------onStart------------");
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        MultiLogUtil.i(TAG, "----------onRestart------------");
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        MultiLogUtil.i(TAG, "----------onResume------------");
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        MultiLogUtil.i(TAG, "----------onPause------------");
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        MultiLogUtil.i(TAG, "----------onStop------------");
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        MultiLogUtil.i(TAG, "----------onDestroy------------");
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        MultiLogUtil.i(TAG, "----------onActivityResult------------");
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        MultiLogUtil.i(TAG, "----------onNewIntent------------");
        // Only the Intent is forwarded; the activity argument is used for nothing else here.
        Sdk.getInstance().onNewIntent(intent);

    }

    @Override
    public void submitRoleInfo(String roleId, String roleName, long roleLevel, long roleCTime, String zoneId, String zoneName) {
        MultiLogUtil.i(TAG, "----------submitRoleInfo------------");

    }

    public void gameBuyGoods(String zoneId, int totalPrice, double totalMoney, String goodsId, String goodsName, int goodsNumber, String object,
                             SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "----------gameBuyGoods------------");

    }


    /**
     * 上传角色信息
     *
     * @param hashMap
     */
    @Override
    public void submitRoleInfo(HashMap hashMap) {
        MultiLogUtil.i(TAG, "-------submitRoleInfo---------" + hashMap.toString());
        serverName = hashMap.get("zonename") + "";
        serverId = hashMap.get("zoneid") + "";
        roleName = hashMap.get("rolename") + "";
        roleId = hashMap.get("roleid") + "";
        roleLevel = hashMap.get("rolelevel") + "";
        rolectime = hashMap.get("rolectime") + "";

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverId);//角色所在服务器编号
        gameRoleInfo.setServerName(serverName);//服务器名称
        gameRoleInfo.setGameRoleName(roleName);//角色名
        gameRoleInfo.setGameRoleID(roleId);//角色Id
        gameRoleInfo.setGameBalance("1");//游戏币余额
        gameRoleInfo.setVipLevel("1");//vip等级
        gameRoleInfo.setGameUserLevel(roleLevel);//角色等级
        gameRoleInfo.setPartyName("无敌联盟");//工会/帮派
        gameRoleInfo.setRoleCreateTime(rolectime);//角色创建时间
        gameRoleInfo.setPartyId("1");//帮派Id
        gameRoleInfo.setGameRoleGender("男");//角色性别
        gameRoleInfo.setGameRolePower("38");
        gameRoleInfo.setPartyRoleId("11");//帮派中的 角色Id
        gameRoleInfo.setPartyRoleName("帮主");//帮派中的 角色名称
        gameRoleInfo.setProfessionId("38");//角色职业Id
        gameRoleInfo.setProfession("法师");//角色职业
        gameRoleInfo.setFriendlist("无");//好友列表
        // The map must contain "type", or equals throws NullPointerException. Only "createRole"
        // sends the role as newly created (true); every other type sends false.
        if (hashMap.get("type").equals("createRole")) {
            User.getInstance().setGameRoleInfo(initActivity, gameRoleInfo, true);
        } else {
            User.getInstance().setGameRoleInfo(initActivity, gameRoleInfo, false);
        }
    }

    @Override
    public void gameShare(int isShareBySdk, int shareScene, int shareType, Activity activity, String title, String description, String webPageUrl, String shareIconName, String shareIconPath, SdkResultCallBack sdkResultCallBack) {
        MultiLogUtil.i(TAG, "----------gameShare------------");

    }

    @Override
    public SdkKefuHandler getSdkKefuInstance() {
        return null;
    }

    @Override
    public SdkVoiceHandler getSdkVoiceInstance() {
        return null;
    }

    /**
     * Passes the failure text to the login trace's onAfter, which the login failure and cancel
     * paths call after notifying their callback.
     */
    private void channelLoginFail(Activity activity, String msg) {
        AppUtil_OuterAccess.getHmLoginTrace().onAfter(activity, msg);
    }

    @Override
    public void goToForum(Activity activity, HashMap<String, String> exInfo, SdkResultCallBack callback) {

    }

    @Override
    public void setUserIdCardListener(Activity activity, SdkResultCallBack callback) {

    }

    @Override
    public void goToUserIdCardInputDialog(Activity activity, HashMap<String, String> exInfo, final SdkResultCallBack sdkResultCallBack) {
        // 105: QuickSDK real-name (identity card) function
        if (Extend.getInstance().isFunctionSupported(105)) {
            Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {

                @Override
                public void onSuccess(Object... object) {
                    // The first element must be a JSONObject, or the cast throws outside the try.
                    // With a null or empty array no callback is made. A verified user returns
                    // status 1 and age; an unverified one returns status -1 with no age.
                    if (object != null && object.length > 0) {
                        JSONObject jsonObject = (JSONObject) object[0];
                        MultiLogUtil.i(TAG, "==========" + jsonObject.toString());
                        try {
                            int age = jsonObject.getInt("age");
                            boolean isrealName = jsonObject.getBoolean("realName");
                            Bundle bundle = new Bundle();
                            if (isrealName) {
                                bundle.putInt("status", 1);
                                bundle.putInt("age", age);
                                sdkResultCallBack.onSuccess(bundle);
                            } else {
                                bundle.putInt("status", -1);
                                sdkResultCallBack.onSuccess(bundle);
                            }
                        } catch (Exception e) {
                            // A missing age or realName key ends here with code 0.
                            sdkResultCallBack.onFailture(0, "实名认证出错");
                        }

                    }
                }

                @Override
                public void onFailed(Object... failInfo) {
                    sdkResultCallBack.onFailture(0, "实名认证失败");
                }
            });
        }
    }
}
