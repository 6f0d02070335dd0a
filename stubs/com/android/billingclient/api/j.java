// Stand-in for the billing library: a sku's details.
package com.android.billingclient.api;

public class j {
    private final String sku;

    j(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}
