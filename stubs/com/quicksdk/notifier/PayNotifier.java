// Stand-in for the QuickSDK channel SDK: the payment answer.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderId, String orderId, String sku);

    void onCancel(String cpOrderId);

    void onFailed(String cpOrderId, String qkOrderId, String msg);
}
