/*
 * Plain Application variant that stores itself statically and runs the same ApplicationHelper
 * setup once created.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class FcApplication extends Application {

    private static FcApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ApplicationHelper.instance(this).initCommonModule();
    }

    public static FcApplication getInstance() {
        return instance;
    }
}
