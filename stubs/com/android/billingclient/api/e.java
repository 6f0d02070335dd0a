// Stand-in for the billing library: a result.
package com.android.billingclient.api;

public class e {
    private final int responseCode;
    private final String debugMessage;

    public e(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int a() {
        return responseCode;
    }

    public String b() {
        return debugMessage;
    }
}
