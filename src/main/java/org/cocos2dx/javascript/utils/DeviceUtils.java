/*
 * Reads the device maker and model from Build as plain strings.
 */
package org.cocos2dx.javascript.utils;

import android.os.Build;

public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
