// Stand-in for the Cocos engine's activity: there is no GL thread here, so GL tasks run on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * Called from the UI thread, the task runs at once, before this returns, rather than being
     * queued.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
