// Stand-in for the ad SDK: only its initialisation, which is logged.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    public static void init(Context context, String appId) {
        Log.i("TTAdSdk", "init appId=" + appId);
    }
}
