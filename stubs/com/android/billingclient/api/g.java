// Stand-in for the billing library: the consume listener.
package com.android.billingclient.api;

public interface g {
    void a(e billingResult, String purchaseToken);
}
