// Stand-in for the billing library: the sku details listener.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void a(e billingResult, List<j> skuDetailsList);
}
