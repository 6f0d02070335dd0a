// Stand-in for the billing library: the purchase flow's parameters; they are their own builder.
package com.android.billingclient.api;

public class d {
    j skuDetails;

    public static d l() {
        return new d();
    }

    public d a(j skuDetails) {
        this.skuDetails = skuDetails;
        return this;
    }

    public d a() {
        return this;
    }
}
