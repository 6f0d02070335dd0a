/*
 * Starts the ad SDK at most once per process; the static flag skips every later call.
 */
package org.cocos2dx.javascript.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 广告 SDK 初始化
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, "");
            sInit = true;
        }
    }
}
