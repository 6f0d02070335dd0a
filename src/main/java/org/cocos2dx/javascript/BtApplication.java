/*
 * Application entry extending QuickSdkApplication: after the superclass setup it stores itself
 * statically and runs the shared ApplicationHelper setup.
 */
package org.cocos2dx.javascript;

import com.quicksdk.QuickSdkApplication;

public class BtApplication extends QuickSdkApplication {

    private static BtApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApplicationHelper.instance(this).initCommonModule();
    }

    public static BtApplication getInstance() {
        return instance;
    }
}
