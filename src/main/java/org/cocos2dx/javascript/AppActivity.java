/*
 * Keeps one GooglePayManager in a static field, created in onCreate with its connection started,
 * and ends that connection in onDestroy. The script's static calls, which only forward their
 * arguments and results, all reach that one manager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.googlepay.GooglePayManager;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Starts GooglePayManager and gives the script one static entry for each of its jobs.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Null before the first onCreate, so a static call made earlier throws NullPointerException;
     * onDestroy ends the connection but leaves the field set.
     */
    private static GooglePayManager googlePayManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googlePayManager = GooglePayManager.instance(this);
        googlePayManager.startConnection(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        googlePayManager.endConnection();
    }

    public static void purchaseGoods(String sku) {
        googlePayManager.purchaseGoods(sku);
    }

    public static void addOrder() {
        googlePayManager.addOrder();
    }

    public static void googlePayVerifySuccess(String purchaseToken) {
        googlePayManager.googlePayVerifySuccess(purchaseToken);
    }

    public static void queryLocalOrderAndConsume(String uuid) {
        googlePayManager.queryLocalOrderAndConsume(uuid);
    }

    public static boolean isFeatureSupported(String skuType) {
        return googlePayManager.isFeatureSupported(skuType);
    }
}
