package org.cocos2dx.javascript.db;

import android.arch.b.b.f;

public abstract class GooglePayDatabase extends f {

    /**
     * The generated subclass creates one DAO lazily and returns that same instance on every call.
     */
    public abstract GooglePayDao googlePayDao();
}
