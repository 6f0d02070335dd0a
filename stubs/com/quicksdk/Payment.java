// Stand-in for the QuickSDK channel SDK: payment. It answers unpaid unless a test's own call set it to pay.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static final Payment instance = new Payment();
    private static boolean nextPays;

    public static Payment getInstance() {
        return instance;
    }

    /** For a test: the next payment pays. */
    public static void payNext() {
        nextPays = true;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(QuickSDK.TAG, "pay " + orderInfo + " role=" + roleInfo);
        String qkOrderId = UUID.randomUUID().toString();
        if (nextPays) {
            nextPays = false;
            QuickSDK.getInstance().payNotifier.onSuccess(orderInfo.getCpOrderID(), qkOrderId, orderInfo.getGoodsID());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), qkOrderId, "unpaid");
        }
    }
}
