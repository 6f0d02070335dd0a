/*
 * Room database holder whose only entry point is the GooglePayDao accessor.
 */
package org.cocos2dx.javascript.db;

import android.arch.persistence.room.RoomDatabase;

public abstract class GooglePayDatabase extends RoomDatabase {

    public abstract GooglePayDao googlePayDao();
}
