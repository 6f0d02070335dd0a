// Stand-in for the QuickSDK channel SDK: sign-in, which logs in a guest that it makes up.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void doLogin(Activity activity) {
        String id = UUID.randomUUID().toString().substring(0, 8);
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(id);
        userInfo.setUserName("guest_" + id);
        userInfo.setToken(UUID.randomUUID().toString());
        Log.i(QuickSDK.TAG, "doLogin uid=" + id);
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.i(QuickSDK.TAG, "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo " + roleInfo + " isCreateRole=" + isCreateRole);
    }
}
