/*
 * Checks the static methods the script calls on CommonJsTools, TalkingDataJsBridge and BuglyTools.
 * Device values are seeded through Robolectric shadows, then return values are compared, or the
 * messages logged under the TalkingData and Bugly tags are read back.
 */
package org.cocos2dx.javascript.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;

import org.cocos2dx.javascript.ApplicationHelper;
import org.cocos2dx.javascript.Logs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/**
 * The script's calls into CommonJsTools, TalkingDataJsBridge and BuglyTools.
 */
@RunWith(RobolectricTestRunner.class)
public class JsToolsTest {

    @Test
    public void commonJsToolsReadTheAppAndTheDevice() {
        Application application = ApplicationHelper.getApplication();
        // Seeds the Android ID, device ID, manufacturer and model before any read below.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");
        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("imei");
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");

        assertEquals("1.0.0", CommonJsTools.getAppVersion());
        // The manifest's channel "BT" gives channel code "1"; after FC_CHANNEL changes to "GP" the
        // code becomes "100", so the code is read from the meta-data on every call.
        assertEquals("BT", CommonJsTools.getChannel());
        assertEquals("1", CommonJsTools.getChannelCode());
        assertEquals("android-id", CommonJsTools.getAndroidID());
        assertEquals("imei", CommonJsTools.getDeviceId());
        // Both values are joined as "Manufacturer:<maker> Model:<model>".
        assertEquals("Manufacturer:Acme Model:X1", CommonJsTools.getDevice());
        assertEquals("org.cocos2dx.javascript", CommonJsTools.getPackageName());

        // Changes the installed package's meta-data in place through the shadow package manager.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .applicationInfo.metaData.putString("FC_CHANNEL", "GP");
        assertEquals("100", CommonJsTools.getChannelCode());
    }

    @Test
    public void talkingDataBridgeHandsOnItsValues() {
        TalkingDataJsBridge.setAccount("player-1");
        TalkingDataJsBridge.setAccountName("Hero");
        TalkingDataJsBridge.setLevel(12);
        TalkingDataJsBridge.setGender(false);
        TalkingDataJsBridge.setAge(30);
        TalkingDataJsBridge.setGameServer("s1");
        TalkingDataJsBridge.onBegin("m1");
        TalkingDataJsBridge.onCompleted("m1");
        TalkingDataJsBridge.onFailed("m2", "timeout");
        TalkingDataJsBridge.setStageInfo("3", "12");
        TalkingDataJsBridge.onEvent("key", "{\"a\":1}");

        // setAccount also stores the id as the helper's user uuid.
        assertEquals("player-1", ApplicationHelper.instance(ApplicationHelper.getApplication()).getUserUuid());
        List<String> logs = Logs.of("TalkingData");
        // The nine calls above appear in order as the 11th- to 3rd-last messages, so earlier lines
        // from the app's start are skipped; setGender(false) logs FEMALE.
        assertEquals(List.of("setAccount player-1", "setAccountName Hero", "setLevel 12", "setGender FEMALE",
                "setAge 30", "setGameServer s1", "mission onBegin m1", "mission onCompleted m1",
                "mission onFailed m2 cause=timeout"), logs.subList(logs.size() - 11, logs.size() - 2));
        // setStageInfo("3", "12") logs one role event holding createDay=3 and level=12; the
        // entries are checked with contains rather than as the full text.
        assertTrue(logs.get(logs.size() - 2).startsWith("onEvent role {"));
        assertTrue(logs.get(logs.size() - 2).contains("createDay=3") && logs.get(logs.size() - 2).contains("level=12"));
        // The JSON {"a":1} arrives as a map and prints as {a=1}.
        assertEquals("onEvent key {a=1}", logs.get(logs.size() - 1));
    }

    @Test
    public void badEventJsonIsCaughtAndSendsNothing() {
        // onEvent catches the malformed JSON: nothing is thrown and no onEvent line is logged.
        TalkingDataJsBridge.onEvent("key", "{not json");
        assertFalse(Logs.of("TalkingData").toString().contains("onEvent"));
    }

    @Test
    public void buglyToolsReachBugly() {
        BuglyTools.setAppVersion("7");
        BuglyTools.crashReport("boom");
        BuglyTools.setUserID("player-1");
        // Exactly these three messages in this order, so nothing else was logged under the Bugly
        // tag in this test.
        assertEquals(List.of("setAppVersion 1.0.0.7", "postCatchedException boom", "setUserId player-1"),
                Logs.of("Bugly"));
    }
}
