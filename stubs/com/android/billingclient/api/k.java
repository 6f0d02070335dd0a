// Stand-in for the billing library: the sku details query.
package com.android.billingclient.api;

import java.util.List;

public class k {
    final List<String> skus;
    final String skuType;

    private k(List<String> skus, String skuType) {
        this.skus = skus;
        this.skuType = skuType;
    }

    public static a d() {
        return new a();
    }

    public static class a {
        private List<String> skus;
        private String skuType;

        public a a(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public a a(String skuType) {
            this.skuType = skuType;
            return this;
        }

        public k a() {
            return new k(skus, skuType);
        }
    }
}
