/*
 * Bridges the QuickSDK channel SDK and the Cocos2d-x JavaScript layer for one game activity.
 * onCreate stores the instance in a static field and checks phone-state and storage permissions.
 * It then either registers the SDK notifiers and initialises the SDK, or requests permissions and
 * repeats that setup in onRequestPermissionsResult. Static doQuickSdk entry points use the stored
 * activity to post login, logout, payment and role calls to the UI thread. SDK callbacks push
 * results into JavaScript with evalString on the GL thread. onStart through onDestroy, plus
 * onRestart, onActivityResult and onNewIntent, are forwarded to the SDK after the superclass call.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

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

import org.cocos2dx.javascript.utils.DoubleClickExitHelper;
import org.cocos2dx.javascript.utils.klog.KLog;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class BtAppActivity extends AppActivity {


    private static final String TAG = "[Quick Sdk] LOG:";
    /**
     * Set in onCreate and used by every static entry point and callback, so those work only after
     * onCreate has run; doQuickSdkLogin alone returns early while it is null.
     */
    private static BtAppActivity activity;

    /**
     * Last role built by doQuickSdkUpdateRoleInfo and passed to every payment, so it stays null
     * until a role update parses successfully.
     */
    private static GameRoleInfo currentGameRoleInfo;

    DoubleClickExitHelper doubleClickExitHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Created before any key event can reach dispatchKeyEvent, which relies on it for the back
        // key.
        doubleClickExitHelper = new DoubleClickExitHelper(this);
        //设置横竖屏
        QuickSDK.getInstance().setIsLandScape(false);

        // Any exception thrown while checking permissions lands in the catch, which requests
        // permissions just as the not-granted branch does.
        try {
            //先判断用户已经给app赋予了读取手机设备号和读写手机存储的权限，如果没有需要先申请
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //初始化SDK
                initQkNotifiers();
                // Notifiers are set before init so that the init result and later login events
                // already have listeners.
                Sdk.getInstance().init(this, "", "");
            } else {
                //权限没有授权
                ActivityCompat.requestPermissions(this, new String[]{}, 1);
            }
        } catch (Exception e) {
            ActivityCompat.requestPermissions(this, new String[]{}, 1);
        }


        // Forwarded whichever branch ran above, even while a permission request is still pending.
        Sdk.getInstance().onCreate(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the first result is checked; an empty result array, as from a cancelled request,
        // counts as denied and ends the process.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initQkNotifiers();
            Sdk.getInstance().init(this, "", "");

        } else {
            System.exit(0);
            finish();
        }
    }


    /**
     * Chains setters on the QuickSDK singleton, replacing any earlier listeners. It runs from
     * onCreate or after permissions are granted, always just before Sdk init.
     */
    private void initQkNotifiers() {

        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                KLog.e(TAG, "");

            }

            @Override
            public void onFailed(final String code, final String msg) {
                KLog.e(TAG, "" + code);

            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null user is ignored; otherwise the token and UID reach JavaScript with result
                // code 0.
                if (userInfo != null) {
                    KLog.e("org.cocos2dx.javascript.AppActivity", "" + userInfo.getUID() + "\n\rUserName:  "
                            + userInfo.getUserName());

                    //登录成功时回调。
                    jsOnLoginSuccess(0, userInfo.getToken(), userInfo.getUID());
                }
            }

            @Override
            public void onFailed(final String code, final String msg) {
                KLog.e(TAG, "" + code);
                // Failure and cancel both reopen the login screen at once, so the login prompt
                // keeps returning until a login succeeds.
                doLogin();
            }

            @Override
            public void onCancel() {
                KLog.e(TAG, "");
                doLogin();
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {

                KLog.e(TAG, "");
                // A successful logout sends the game back to its login scene.
                jsOnBackToLogin();
            }

            @Override
            public void onFailed(final String code, final String msg) {
                KLog.e(TAG, "" + code);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    KLog.e(TAG, "" + userInfo.getUID() + "\n\rUserName:  "
                            + userInfo.getUserName());
                    // Switching account also returns to the login scene; the new user's details
                    // are only logged here, and login data is sent to JavaScript from the login
                    // notifier.
                    jsOnBackToLogin();
                }
            }

            @Override
            public void onFailed(final String code, final String msg) {
                KLog.e(TAG, "" + code);

            }

            @Override
            public void onCancel() {
                KLog.e(TAG, "");

            }
        }).setPayNotifier(new PayNotifier() {
            // Payment outcomes are only logged in these callbacks; nothing is passed to JavaScript
            // from them.
            @Override
            public void onSuccess(String cpOrderId, String orderId, String sku) {
                KLog.e(TAG, "" + cpOrderId + "" + orderId);

            }


            @Override
            public void onCancel(final String cpOrderId) {
                KLog.e(TAG, "" + cpOrderId);
            }


            @Override
            public void onFailed(final String cpOrderId, final String qkOrderId, final String msg) {
                KLog.e(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderId + ",message:" + qkOrderId);

            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {

                // Reached after Sdk.exit is called from the back-key handler; finishing the
                // activity ends the game screen.
                finish();

            }

            @Override
            public void onFailed(final String code, final String msg) {

                KLog.e(TAG, "" + code);

            }
        });
    }

    /**
     * Runs on the UI thread through the static activity; roleInfo is captured as given.
     */
    public static void setUserInfo(final GameRoleInfo roleInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 设置游戏角色信息
                User.getInstance().setGameRoleInfo(activity, roleInfo, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //SDK执行onResume方法
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //SDK执行onPause方法
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //SDK执行onDestroy方法
        Sdk.getInstance().onDestroy(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //SDK执行onActivityResult方法
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //SDK执行onNewIntent方法
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //SDK执行onRestart方法
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //SDK执行onStop方法
        Sdk.getInstance().onStop(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //SDK执行onStart方法
        Sdk.getInstance().onStart(this);
    }

    //调用sdk登陆接口
    public static void doQuickSdkLogin() {
        // Returns silently when no activity has been created yet.
        if (activity == null) return;
        KLog.e("org.cocos2dx.javascript.AppActivity", "doQuickSdkLogin");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 调用登录接口
                User.getInstance().doLogin(activity);
            }
        });
    }

    //调用sdk注销接口
    public static void doQuickSdkLogout() {


        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 调用注销接口
                User.getInstance().logout(activity);
            }
        });

    }

    //调用sdk充值接口
    public static void doQuickSdkBuy(String pay_id, String pay_item, String str_order_id, String str_order_desc, String str_ext, int num, float amount_money) {

        // The order is built on the calling thread and then handed to a UI-thread runnable;
        // pay_item fills both the goods name and the description.
        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(str_order_id);//订单ID
        orderInfo.setGoodsName(pay_item);//道具名称
        orderInfo.setCount(num);//购买数量
        orderInfo.setAmount(amount_money);//单价金额
        orderInfo.setGoodsID(pay_id);//充值档位ID
        orderInfo.setCallbackUrl(str_order_desc);//游戏服务端的回调地址

        orderInfo.setGoodsDesc(pay_item);//描述

        orderInfo.setExtrasParams(str_ext);
        // 创建订单，开始充值。请在主线程中进行操作
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 调用充值接口
                Payment.getInstance().pay(activity, orderInfo, currentGameRoleInfo);
            }
        });

    }

    //选择角色的时候需要调用更新
    public static void doQuickSdkUpdateRoleInfo(String str_info) {
        try {
            // Malformed JSON throws JSONException, which is caught and printed; in that case
            // neither the SDK nor the stored role is updated. Missing keys do not throw, because
            // optString supplies a default.
            JSONObject jo = new JSONObject(str_info);

            String serverName = jo.optString("");//角色所在服名称
            String roleName = jo.optString("name");//角色名称
            String serverId = jo.optString("");//角色所在服ID
            String roleId = jo.optString("uid");//角色ID
            String level = jo.optString("masterLevel");//角色等级
            String roleCreateTime = jo.optString("createTs");//角色创建时间
            String partyName = jo.optString("partyName");//帮派信息
            String vipLevel = jo.optString("vipLevel");//角色VIP等级
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(serverId);
            gameRoleInfo.setServerName(serverName);
            gameRoleInfo.setGameRoleName(roleName);
            gameRoleInfo.setGameRoleID(roleId);
            gameRoleInfo.setGameUserLevel(level);
            gameRoleInfo.setRoleCreateTime(roleCreateTime);
            gameRoleInfo.setVipLevel(vipLevel);
            gameRoleInfo.setPartyName(partyName);
            // 发送角色基本信息到服务器
            setUserInfo(gameRoleInfo);

            // Stored after the SDK update is posted, so the next doQuickSdkBuy pays with this
            // role. For example, input {"name":"A","uid":"7","masterLevel":"12"} gives role name
            // A, id 7 and level 12.
            currentGameRoleInfo = gameRoleInfo;

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        // A null value returns null, and string concatenation then writes the text null inside the
        // quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled again. For example, a\b'c becomes a\\b\'c, which stays one valid single-quoted
        // JavaScript literal.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void jsOnLoginSuccess(final int res, final String token, final String uid) {


        // evalString runs on the GL thread, where the Cocos2d-x script engine runs, so SDK
        // callbacks from other threads are rerouted there.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The token is replaced by *** in the log line, while the real value goes to
                // evalString below.
                KLog.e("org.cocos2dx.javascript.AppActivity", "" + "window.sdkLoginRslt(" + res + ",'***','" + uid + "')");

                // With res 0, token abc and uid 42, this evaluates
                // window.sdkLoginRslt(0,'abc','42').
                Cocos2dxJavascriptJavaBridge.evalString("window.sdkLoginRslt(" + res + ",'" + escapeJs(token) + "','" + escapeJs(uid) + "')");
            }
        });
    }

    /**
     * Same pattern as jsOnLoginSuccess, but it calls window.sdkBuyRslt with the result code and
     * the two escaped strings.
     */
    public void jsOnPaySuccess(final int res, final String token, final String uid) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                KLog.e("org.cocos2dx.javascript.AppActivity", "" + "window.sdkBuyRslt(" + res + ",'" + token + "','" + uid + "')");


                Cocos2dxJavascriptJavaBridge.evalString("window.sdkBuyRslt(" + res + ",'" + escapeJs(token) + "','" + escapeJs(uid) + "')");
            }
        });
    }

    public void jsOnBackToLogin() {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                KLog.e(TAG, "" + "jsOnBackToLogin");
                // Takes no arguments; the script side decides how to show the login scene.
                Cocos2dxJavascriptJavaBridge.evalString("window.sdkToLoginScene()");
            }
        });
    }


    /**
     * Called from the login notifier after a failure or cancel to show the SDK login again, using
     * the static activity.
     */
    private void doLogin() {
        // 调用登录接口
        User.getInstance().doLogin(activity);
    }

    // 监听返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the back key is intercepted, and only when the SDK reports it shows
        // its own exit dialog; every other event goes to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (QuickSDK.getInstance().isShowExitDialog()) {
                // The helper's return value is returned as-is, so it decides whether the event is
                // consumed. Its listener asks the SDK to exit, and ExitNotifier.onSuccess then
                // finishes the activity.
                return doubleClickExitHelper.onKeyDown(new DoubleClickExitHelper.OnExitListener() {
                    @Override
                    public void onExit() {
                        // sdk退出界面
                        Sdk.getInstance().exit(activity);
                    }
                });
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
