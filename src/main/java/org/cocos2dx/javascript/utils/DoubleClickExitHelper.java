/*
 * Turns the back key into a two-step exit. The first press records the time and shows a toast; a
 * second press less than two seconds later calls the listener and leaves the time unchanged.
 */
package org.cocos2dx.javascript.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * 双击返回键退出
 */
public class DoubleClickExitHelper {

    private static final long EXIT_INTERVAL = 2000;

    private final Activity mActivity;

    /**
     * Starting at minus the interval makes even a press at uptime 0 a first press: 0 - (-2000) =
     * 2000, which is not below 2000.
     */
    private long lastBackTime = -EXIT_INTERVAL;

    public interface OnExitListener {
        void onExit();
    }

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean onKeyDown(OnExitListener listener) {
        long now = SystemClock.uptimeMillis();
        if (now - lastBackTime < EXIT_INTERVAL) {
            listener.onExit();
        } else {
            lastBackTime = now;
            Toast.makeText(mActivity, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Always true, so the key counts as handled whichever branch ran.
        return true;
    }
}
