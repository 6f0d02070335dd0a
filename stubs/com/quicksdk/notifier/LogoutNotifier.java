// Stand-in for the QuickSDK channel SDK: the logout answer.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
