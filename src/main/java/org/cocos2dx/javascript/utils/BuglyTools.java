/*
 * Forwards crash-reporting calls to Bugly's CrashReport API, logging the version or user id first;
 * the reported app version joins the installed version name with a caller-supplied suffix.
 */
package org.cocos2dx.javascript.utils;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

import org.cocos2dx.javascript.ApplicationHelper;

public class BuglyTools {

    public static void crashReport(String msg) {
        CrashReport.postCatchedException(new Throwable(msg));
    }

    public static void setAppVersion(String appVersion) {
        Log.e("BuglyTools",appVersion);
        // For example, version name "1.2" and appVersion "37" are reported as "1.2.37".
        CrashReport.setAppVersion(ApplicationHelper.getApplication(),String.format(Locale.getDefault(),"%s.%s", AppUtils.getAppVersionName(ApplicationHelper.getApplication()),
                appVersion));
    }
    public static void setUserID(String id){
        Log.e("BuglyTools",id);
        CrashReport.setUserId(id);
    }
}
