// Stand-in for the billing library: the consume parameters.
package com.android.billingclient.api;

public class f {
    final String purchaseToken;

    private f(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a c() {
        return new a();
    }

    public static class a {
        private String purchaseToken;

        public a a(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Builds even without a token, unlike the billing library, which throws.
         */
        public f a() {
            return new f(purchaseToken);
        }
    }
}
