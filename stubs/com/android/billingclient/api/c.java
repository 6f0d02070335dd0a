// Stand-in for the billing library: the connection listener.
package com.android.billingclient.api;

public interface c {
    /** Set up finished. */
    void a(e billingResult);

    /** Disconnected. */
    void a();
}
