/*
 * Runs the QuickSDK build under Robolectric. Each test starts BtAppActivity through
 * startWithPermissions, calls the activity or its static entries, and then checks the messages
 * logged under the SDK, TalkingData and script tags. The tests cover the effects of start, login,
 * logout, switching accounts, role updates, buying, the back key, the permission answer and string
 * escaping. The tests share no objects; each one reads only its own log.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.security.Permission;
import java.util.List;

import org.cocos2dx.javascript.utils.TalkingDataJsBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The QuickSDK build: BtApplication from the manifest, BtAppActivity, and the script's static calls.
 */
@RunWith(RobolectricTestRunner.class)
public class BtAppActivityTest {

    /**
     * Grants both permissions before the activity exists, so its start finds them already granted;
     * setup() runs create, start, postCreate, resume and visible in that order.
     */
    private BtAppActivity startWithPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(BtAppActivity.class).setup().get();
    }

    @Test
    public void appStartsWithDatabaseAccountAndSdk() {
        // The manifest names BtApplication, so Robolectric builds it before the test body runs,
        // and its start has already opened the orders database and logged the account type.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BtApplication);
        assertTrue(ApplicationHelper.instance(RuntimeEnvironment.getApplication()).getGooglePayDatabase()
                .googlePayDao().queryOrderList("nobody").isEmpty());
        assertTrue(Logs.of("TalkingData").contains("setAccountType REGISTERED"));

        startWithPermissions();
        // These checks hold only after the activity's setup, which registers the switch-account
        // notifier and runs init once.
        assertNotNull(QuickSDK.getInstance().getSwitchAccountNotifier());
        assertTrue(Logs.of("QuickSDK").contains("init"));
        // Exactly one message under this tag after a plain start.
        assertEquals(1, Logs.of("[Quick Sdk] LOG:").size());
    }

    @Test
    public void loginSendsTheUsersTokenAndUid() {
        startWithPermissions();
        BtAppActivity.doQuickSdkLogin();
        // The uid is whatever the SDK logged for this login, so the test does not hard-code it;
        // get() fails the test when no doLogin line exists.
        String uid = Logs.of("QuickSDK").stream().filter(m -> m.startsWith("doLogin uid=")).findFirst().get()
                .substring("doLogin uid=".length());
        List<String> scripts = Logs.scripts();
        assertEquals(1, scripts.size());
        // The token must be 36 characters of lowercase hex digits and dashes, the shape of a UUID
        // string; the message argument prints the actual script on failure.
        assertTrue(scripts.get(0), scripts.get(0).matches("window\\.sdkLoginRslt\\(0,'[0-9a-f-]{36}','" + uid + "'\\)"));
    }

    @Test
    public void logoutAndSwitchAccountGoBackToLogin() {
        startWithPermissions();
        // Logout and then a switch to another account each send the script to the login scene
        // once, in that order, and nothing else is sent.
        BtAppActivity.doQuickSdkLogout();
        UserInfo other = new UserInfo();
        other.setUID("other");
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(other);
        assertEquals(List.of("window.sdkToLoginScene()", "window.sdkToLoginScene()"), Logs.scripts());
    }

    @Test
    public void roleInfoReachesTheSdkAndPaysWithIt_badJsonChangesNothing() {
        startWithPermissions();
        // Every field arrives as a string; the expected role has empty serverID and serverName
        // because this JSON has no server fields.
        BtAppActivity.doQuickSdkUpdateRoleInfo("{\"name\":\"Hero\",\"uid\":\"r1\",\"masterLevel\":\"12\","
                + "\"createTs\":\"1700000000\",\"partyName\":\"Guild\",\"vipLevel\":\"3\"}");
        // Malformed JSON must not reach setGameRoleInfo, so the role set above stays in place for
        // the purchase.
        BtAppActivity.doQuickSdkUpdateRoleInfo("{not json");
        // The pay line must end with the same role text, which shows that the purchase reuses the
        // stored role.
        BtAppActivity.doQuickSdkBuy("p1", "Gold", "order-1", "http://cb", "ext", 1, 6f);

        String role = "GameRoleInfo{serverID=, serverName=, gameRoleName=Hero, gameRoleID=r1, gameUserLevel=12, "
                + "roleCreateTime=1700000000, vipLevel=3, partyName=Guild}";
        List<String> sdk = Logs.of("QuickSDK");
        assertEquals(1, sdk.stream().filter(m -> m.startsWith("setGameRoleInfo")).count());
        // isCreateRole=true for this first role update; createTs "1700000000" passes through
        // unchanged as roleCreateTime.
        assertTrue(sdk.contains("setGameRoleInfo " + role + " isCreateRole=true"));
        assertTrue(sdk.stream().anyMatch(m -> m.startsWith("pay OrderInfo{cpOrderID=order-1") && m.endsWith("role=" + role)));
        assertTrue(Logs.of("[Quick Sdk] LOG:").stream().anyMatch(m -> m.contains("cpOrderID:order-1")));
    }

    @Test
    public void secondBackPressExits_firstOnlyShowsToast() {
        BtAppActivity activity = startWithPermissions();
        // One ACTION_DOWN event is dispatched twice; Robolectric's clock does not advance between
        // the two presses, so the second falls inside the two-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed even though it only shows the toast and neither exits nor
        // finishes.
        assertTrue(activity.dispatchKeyEvent(back));
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(Logs.of("QuickSDK").contains("exit"));

        activity.dispatchKeyEvent(back);
        // The second press calls the SDK's exit and finishes the activity.
        assertTrue(Logs.of("QuickSDK").contains("exit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionAnswerInitialisesTheSdk_emptyAnswerExits() {
        // The request itself goes out with the code's blanked (empty) permission array, which Android
        // refuses, so the answer is given to an activity that started with both permissions.
        BtAppActivity activity = startWithPermissions();
        // Request code 1 with a granted result runs init again, so two "init" lines are counted:
        // one from setup and one from this answer.
        activity.onRequestPermissionsResult(1, new String[]{}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, Logs.of("QuickSDK").stream().filter("init"::equals).count());

        // An empty answer is a cancelled request: the app exits, which a security manager stops here.
        System.setSecurityManager(new SecurityManager() {
            // Every permission check is allowed, so installing this manager blocks only
            // System.exit.
            @Override
            public void checkPermission(Permission permission) {
            }

            // Turns System.exit into a SecurityException that carries the status, so the exit can
            // be asserted without ending the test JVM.
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // "exit 0" shows that an empty result array leads to System.exit(0).
            assertEquals("exit 0", assertThrows(SecurityException.class,
                    () -> activity.onRequestPermissionsResult(1, new String[]{}, new int[]{})).getMessage());
        } finally {
            // Removing the manager in finally lets later tests and the runner exit normally.
            System.setSecurityManager(null);
        }
        // Still two: the empty answer exits before any further init.
        assertEquals(2, Logs.of("QuickSDK").stream().filter("init"::equals).count());
    }

    @Test
    public void uidAndTokenReachTheScriptEscaped() {
        BtAppActivity activity = startWithPermissions();
        // Quote, backslash, newline and carriage return are escaped as \', \\, \n and \r, so each
        // value stays inside its single-quoted script argument.
        activity.jsOnLoginSuccess(0, "t'o\\k", "u\nid\r");
        assertEquals(List.of("window.sdkLoginRslt(0,'t\\'o\\\\k','u\\nid\\r')"), Logs.scripts());
    }
}
