// Stand-in for the Bugly crash report SDK: there is no report server here, so each call is logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "Bugly";

    public static void postCatchedException(Throwable throwable) {
        Log.i(TAG, "postCatchedException " + throwable.getMessage());
    }

    public static void setAppVersion(Context context, String version) {
        Log.i(TAG, "setAppVersion " + version);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }
}
