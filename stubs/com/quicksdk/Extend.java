// Stand-in for the QuickSDK channel SDK: the channel's facts.
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /** The stand-in's channel number. */
    public int getChannelType() {
        return 1;
    }
}
