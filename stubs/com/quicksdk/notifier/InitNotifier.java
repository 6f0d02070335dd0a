// Stand-in for the QuickSDK channel SDK: the init answer.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
