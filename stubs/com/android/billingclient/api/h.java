// Stand-in for the billing library: a purchase.
package com.android.billingclient.api;

import java.util.List;

public class h {
    private final String sku;
    private final String purchaseToken;
    private final int purchaseState;

    /**
     * Built from plain fields in this stub, unlike the billing library, which parses a purchase
     * from JSON and a signature.
     */
    public h(String sku, String purchaseToken, int purchaseState) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public String a() {
        return sku;
    }

    public String b() {
        return purchaseToken;
    }

    /** 1: purchased. */
    public int c() {
        return purchaseState;
    }

    @Override
    public String toString() {
        return "Purchase{sku=" + sku + ", purchaseToken=" + purchaseToken + ", state=" + purchaseState + '}';
    }

    /** The answer to a purchases query. */
    public static class a {
        private final e billingResult;
        private final List<h> purchases;

        a(e billingResult, List<h> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public e a() {
            return billingResult;
        }

        public List<h> b() {
            return purchases;
        }
    }
}
