// Stand-in for the billing library: the client. It answers unpaid: it owns no purchase and no purchase
// flow pays, unless a test's own call hands it an owned purchase or sets the next purchase flow to pay.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class a {
    private static final String TAG = "BillingClient";
    private static final List<h> owned = new ArrayList<>();
    private static final Set<String> supportedFeatures = new HashSet<>();
    private static boolean nextFlowPays;
    private static boolean refuseNextConnection;

    private final i listener;
    private boolean connected;

    private a(i listener) {
        this.listener = listener;
    }

    /** For a test: the store owns this purchase until it is consumed. */
    public static void own(h purchase) {
        owned.add(purchase);
    }

    /** For a test: the next purchase flow pays. */
    public static void payNextFlow() {
        nextFlowPays = true;
    }

    /** For a test: the next connection fails. */
    public static void refuseNextConnection() {
        refuseNextConnection = true;
    }

    /** For a test: this feature is supported. */
    public static void supportFeature(String feature) {
        supportedFeatures.add(feature);
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    public boolean a() {
        return connected;
    }

    /**
     * Answers the setup listener at once on the calling thread, unlike the billing library, which
     * answers later.
     */
    public void a(c listener) {
        Log.i(TAG, "startConnection");
        connected = !refuseNextConnection;
        refuseNextConnection = false;
        listener.a(connected ? new e(0, "") : new e(3, "Billing unavailable"));
    }

    public void b() {
        Log.i(TAG, "endConnection");
        connected = false;
    }

    /**
     * Ignores skuType and returns every owned purchase, unlike the billing library, which returns
     * only that type.
     */
    public h.a b(String skuType) {
        return new h.a(new e(0, ""), new ArrayList<>(owned));
    }

    public void a(k params, l listener) {
        List<j> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new j(sku));
        }
        listener.a(new e(0, ""), details);
    }

    /**
     * Calls the purchases listener at once and returns nothing, unlike the billing library, which
     * returns a result and answers later.
     */
    public void a(Activity activity, d params) {
        Log.i(TAG, "launchBillingFlow " + params.skuDetails.a() + (nextFlowPays ? " paid" : " cancelled"));
        if (!nextFlowPays) {
            listener.onPurchasesUpdated(new e(1, "User canceled"), null);
            return;
        }
        nextFlowPays = false;
        h purchase = new h(params.skuDetails.a(), UUID.randomUUID().toString(), 1);
        owned.add(purchase);
        listener.onPurchasesUpdated(new e(0, ""), Collections.singletonList(purchase));
    }

    public void a(f params, g listener) {
        Log.i(TAG, "consume " + params.purchaseToken);
        owned.removeIf(purchase -> purchase.b().equals(params.purchaseToken));
        listener.a(new e(0, ""), params.purchaseToken);
    }

    public e a(String feature) {
        return supportedFeatures.contains(feature) ? new e(0, "") : new e(-2, "Feature not supported");
    }

    public static class Builder {
        private i listener;

        public Builder a(i listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases: nothing to set here. */
        public Builder a() {
            return this;
        }

        public a b() {
            return new a(listener);
        }
    }
}
