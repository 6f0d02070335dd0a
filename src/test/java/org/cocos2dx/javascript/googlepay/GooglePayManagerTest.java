/*
 * Runs the Google Play build with FcApplication and a fully set-up AppActivity, then drives the
 * script's static calls. Each test checks three visible effects: rows in the orders table, scripts
 * sent to the engine, and calls logged under the BillingClient tag. A test sets the billing
 * client's behaviour through a's own, payNextFlow, refuseNextConnection and supportFeature before
 * its calls.
 */
package org.cocos2dx.javascript.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.a;
import com.android.billingclient.api.e;
import com.android.billingclient.api.h;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ApplicationHelper;
import org.cocos2dx.javascript.FcApplication;
import org.cocos2dx.javascript.Logs;
import org.cocos2dx.javascript.db.GooglePayDao;
import org.cocos2dx.javascript.db.GooglePayOrder;
import org.cocos2dx.javascript.utils.TalkingDataJsBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The Google Play build: the script's static calls on AppActivity, with the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FcApplication.class)
public class GooglePayManagerTest {

    private ActivityController<AppActivity> controller;
    private GooglePayDao dao;

    @Before
    public void startApp() {
        // setup() runs onCreate, which creates the manager and starts its connection before any
        // test body.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Reads the app's own orders table, so the stored orders can be checked directly.
        dao = ApplicationHelper.instance(RuntimeEnvironment.getApplication()).getGooglePayDatabase().googlePayDao();
    }

    @Test
    public void paidPurchaseIsStoredConsumedAndSent_unpaidNothing() {
        // The account set here is the uuid the order is stored under, so the query for "buyer"
        // finds it.
        TalkingDataJsBridge.setAccount("buyer");
        // Without this call the purchase flow reports a cancel; with it, one purchase is paid,
        // stored, consumed and sent.
        a.payNextFlow();
        AppActivity.purchaseGoods("gold");

        List<GooglePayOrder> orders = dao.queryOrderList("buyer");
        assertEquals(1, orders.size());
        String token = orders.get(0).getPurchaseToken();
        // The script receives the stored row's random token, with result code 0 and a trailing
        // '0'.
        assertEquals(Collections.singletonList("window.sdkBuyRslt(0,'" + token + "','0')"), Logs.scripts());
        assertTrue(Logs.of("BillingClient").contains("consume " + token));

        // payNextFlow holds for one flow only, so this second buy is cancelled: there is still one
        // row and one script.
        AppActivity.purchaseGoods("gold");
        assertEquals(1, dao.queryOrderList("buyer").size());
        assertEquals(1, Logs.scripts().size());
    }

    @Test
    public void ownedPurchasesAreRestoredInsteadOfBuying() {
        // With two owned purchases, purchaseGoods sends one addOrder script per purchase, in
        // order, and launches no billing flow.
        a.own(new h("gem", "token-1", 1));
        a.own(new h("coin", "token-2", 1));
        AppActivity.purchaseGoods("gold");
        assertEquals(List.of("window.addOrder('gem','token-1')", "window.addOrder('coin','token-2')"), Logs.scripts());
        assertFalse(Logs.of("BillingClient").toString().contains("launchBillingFlow"));

        a.own(new h("gem", "token-3", 1));
        // Of three owned purchases, addOrder sends a script for token-3 alone: the script count
        // rises from two to three.
        AppActivity.addOrder();
        assertEquals("window.sdkBuyRslt(0,'token-3','0')", Logs.scripts().get(2));
        assertEquals(3, Logs.scripts().size());
    }

    @Test
    public void verifiedOrderIsDeletedAndLocalOrdersAreSent() {
        dao.insertOrder(new GooglePayOrder("verified", "player"));
        dao.insertOrder(new GooglePayOrder("pending", "player"));
        // Verifying deletes only that token's row and sends its result; the pending row stays for
        // the local query below.
        AppActivity.googlePayVerifySuccess("verified");
        assertNull(dao.queryOrderByToken("verified"));
        assertEquals(List.of("window.sdkBuyRslt(0,'verified','0')"), Logs.scripts());

        // Querying by the uuid sends each stored order that remains, here only "pending".
        AppActivity.queryLocalOrderAndConsume("player");
        assertEquals("window.sdkBuyRslt(0,'pending','0')", Logs.scripts().get(1));
        assertEquals(2, Logs.scripts().size());
    }

    @Test
    public void featureSupport() {
        a.supportFeature("subscriptions");
        assertTrue(AppActivity.isFeatureSupported("subscriptions"));
        // Any feature not named through supportFeature answers as not supported.
        assertFalse(AppActivity.isFeatureSupported("priceChangeConfirmation"));
    }

    @Test
    public void tokenReachesTheScriptEscaped() {
        a.own(new h("gem", "it's\\a\ntoken", 1));
        AppActivity.addOrder();
        // Apostrophe, backslash and newline in the token come out as \', \\ and \n inside the
        // quoted argument.
        assertEquals(List.of("window.sdkBuyRslt(0,'it\\'s\\\\a\\ntoken','0')"), Logs.scripts());
    }

    @Test
    public void purchaseNotInPurchasedStateIsNeitherStoredNorSent() {
        // Calls the listener directly with result code 0 and purchase state 2; only state 1 means
        // purchased, so nothing is stored or sent.
        GooglePayManager.instance(controller.get()).onPurchasesUpdated(new e(0, ""),
                List.of(new h("gold", "pending-token", 2)));
        assertNull(dao.queryOrderByToken("pending-token"));
        assertTrue(Logs.scripts().isEmpty());
    }

    @Test
    public void failedConnectionStartsNoPurchase() {
        // Destroying ends the connection, and refuseNextConnection makes the next connection fail,
        // so the purchase must stop before any billing flow or script.
        controller.destroy();
        a.refuseNextConnection();
        AppActivity.purchaseGoods("gold");
        assertFalse(Logs.of("BillingClient").toString().contains("launchBillingFlow"));
        assertTrue(Logs.scripts().isEmpty());
    }
}
