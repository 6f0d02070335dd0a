/*
 * Makes no assertions. Each method starts one build's application and activity as a device would,
 * so the log can be read when the tests are run with stdout logging.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts each build as a phone would and prints its log:
 * mvn test -Dtest=Launcher#quickSdk -Drobolectric.logging=stdout (or #googlePlay).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** The application that the manifest names, then BtAppActivity, with both permissions granted. */
    @Test
    public void quickSdk() {
        // The application comes from the manifest, so the printed class name shows which build the
        // manifest selects.
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Started " + application.getClass().getName());
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs only create, start and resume, not the full setup, so postCreate and visible are
        // skipped.
        Robolectric.buildActivity(BtAppActivity.class).create().start().resume();
    }

    /** FcApplication, then AppActivity. */
    @Test
    @Config(application = FcApplication.class)
    public void googlePlay() {
        // The method's Config swaps in FcApplication for this test only; the manifest names
        // BtApplication.
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName());
        // No permissions are granted here, unlike the QuickSDK start.
        Robolectric.buildActivity(AppActivity.class).create().start().resume();
    }
}
