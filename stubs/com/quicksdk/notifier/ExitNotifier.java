// Stand-in for the QuickSDK channel SDK: the exit answer.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
