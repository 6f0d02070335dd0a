/*
 * Reads facts about the installed app from the package manager: one application meta-data value as
 * a string, the version name and the package name. When a lookup fails, the result is null or an
 * empty string rather than an exception.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtils {

    /**
     * 读取 application 的 meta-data，没有时返回 null
     */
    public static String doGetChannelFromMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // aapt stores a number-like value as a number, so it is read as an Object.
            Object value = metaData == null ? null : metaData.get(key);
            // String.valueOf turns a stored number such as 1 into "1"; a missing key or missing
            // meta-data gives null, never the text "null".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string rather than null, so callers can join the result into text without a
            // null check.
            return "";
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
