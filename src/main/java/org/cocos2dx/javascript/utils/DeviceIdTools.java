/*
 * Returns two device identifiers exactly as Android gives them: the Android ID from secure
 * settings and the device ID from the telephony service.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceIdTools {

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 需要 READ_PHONE_STATE 权限
     */
    public static String getDeviceID(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The cast assumes a telephony service exists; on a device without one, getDeviceId can
        // return null.
        return telephonyManager.getDeviceId();
    }
}
