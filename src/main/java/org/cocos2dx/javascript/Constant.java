/*
 * Holds fixed string values, grouped in nested classes such as Channel.
 */
package org.cocos2dx.javascript;

public class Constant {

    public static class Channel {
        /**
         * FC_CHANNEL of the QuickSDK build
         */
        public static final String CHANNEL_BT = "BT";
    }
}
