/*
 * Static getters that give the JavaScript side app, channel and device facts. Manifest meta-data
 * is read through AppUtils, device ids through DeviceIdTools and OS details from Build; missing
 * meta-data becomes an empty string.
 */
package org.cocos2dx.javascript.utils;

import android.os.Build;

import com.quicksdk.Extend;

import org.cocos2dx.javascript.ApplicationHelper;
import org.cocos2dx.javascript.Constant;

/**
 * JAVA与JS公共方法实现
 */

public class CommonJsTools {


    /**
     * 获取当前安装包的版本名称
     */
    public static String getAppVersion() {
        return AppUtils.getAppVersionName(ApplicationHelper.getApplication());
    }

    public static String getChannel() {
        String channel = AppUtils.doGetChannelFromMetaData(ApplicationHelper.getApplication(),"FC_CHANNEL");
        // A null result is mapped to an empty string, so callers never receive null.
        return channel == null ? "" : channel;
    }

    /**
     * 获取渠道编码
     */
    public static String getChannelCode() {
        // The BT channel takes its code from the QuickSDK Extend instance's channel type. Every
        // other channel, including an empty one, reads the FC_CHANNEL_CODE meta-data.
        if (Constant.Channel.CHANNEL_BT.equals(getChannel())) {
            return String.valueOf(Extend.getInstance().getChannelType());
        } else {
            String channelCode = AppUtils.doGetChannelFromMetaData(ApplicationHelper.getApplication(), "FC_CHANNEL_CODE");
            return channelCode == null ? "" : channelCode;
        }
    }

    public static String getAndroidID() {
        return DeviceIdTools.getAndroidID(ApplicationHelper.getApplication());
    }


    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        return DeviceIdTools.getDeviceID(ApplicationHelper.getApplication());
    }

    public static String getDevice() {
        return "Manufacturer:" + DeviceUtils.getManufacturer() + " Model:" + DeviceUtils.getModel();
    }


    public static String getPackageName() {
        return AppUtils.getAppPackageName(ApplicationHelper.getApplication());
    }

    /**
     * Returns a fixed value rather than querying any advertising id.
     */
    public static String getGoogleAID() {
        return "unknown";
    }

}
