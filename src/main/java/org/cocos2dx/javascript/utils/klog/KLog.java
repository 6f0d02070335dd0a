/*
 * Forwards error messages to Android's Log.e under the given tag.
 */
package org.cocos2dx.javascript.utils.klog;

import android.util.Log;

public class KLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
