/*
 * Collects, for one log tag, the messages Robolectric's ShadowLog captured during the current
 * test, so assertions can compare plain strings in log order.
 */
package org.cocos2dx.javascript;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** What the app and the stand-ins wrote to the log in this test. */
public class Logs {

    public static List<String> of(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Keeps only the message text; the level and any throwable are dropped.
            messages.add(item.msg);
        }
        return messages;
    }

    /** The scripts handed to the engine's evalString. */
    public static List<String> scripts() {
        return of("Cocos2dxJavascriptJavaBridge");
    }
}
