// Stand-in for the obfuscated Room library: the open helper, handing on to SQLiteOpenHelper.
package android.arch.b.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c {
    private final SQLiteOpenHelper helper;

    c(final b config) {
        helper = new SQLiteOpenHelper(config.context, config.name, null, config.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                config.callback.a(new android.arch.b.a.b(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                throw new IllegalStateException("No migration from " + oldVersion + " to " + newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                config.callback.b(new android.arch.b.a.b(db));
            }
        };
    }

    /** The writable database, opened (and created) on first use. */
    public android.arch.b.a.b a() {
        return new android.arch.b.a.b(helper.getWritableDatabase());
    }

    /** The open callback: a on create, b on open. */
    public abstract static class a {
        final int version;

        protected a(int version) {
            this.version = version;
        }

        public abstract void a(android.arch.b.a.b db);

        public abstract void b(android.arch.b.a.b db);
    }

    /** The helper's configuration; it is its own builder. */
    public static class b {
        final Context context;
        String name;
        c.a callback;

        private b(Context context) {
            this.context = context;
        }

        public static b a(Context context) {
            return new b(context);
        }

        public b a(String name) {
            this.name = name;
            return this;
        }

        public b a(c.a callback) {
            this.callback = callback;
            return this;
        }

        public b a() {
            return this;
        }
    }

    /** The open-helper factory. */
    public static class d {
        public c a(b config) {
            return new c(config);
        }
    }
}
