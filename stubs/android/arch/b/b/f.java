// Stand-in for the obfuscated Room library: the database base class, handing on to android.database.sqlite.
package android.arch.b.b;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Looper;

import java.util.List;

public abstract class f {
    protected volatile android.arch.b.a.b mDatabase;
    protected List<f.b> mCallbacks;
    private android.arch.b.a.c mOpenHelper;
    private d mInvalidationTracker;
    private boolean mAllowMainThreadQueries;

    void init(a_2 configuration, boolean allowMainThreadQueries) {
        mOpenHelper = createOpenHelper(configuration);
        mInvalidationTracker = createInvalidationTracker();
        mAllowMainThreadQueries = allowMainThreadQueries;
    }

    protected abstract android.arch.b.a.c createOpenHelper(a_2 configuration);

    protected abstract d createInvalidationTracker();

    public abstract void clearAllTables();

    public android.arch.b.a.c getOpenHelper() {
        return mOpenHelper;
    }

    public void assertNotMainThread() {
        if (!mAllowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void beginTransaction() {
        assertNotMainThread();
        mOpenHelper.a().database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mOpenHelper.a().database.setTransactionSuccessful();
    }

    public void endTransaction() {
        mOpenHelper.a().database.endTransaction();
    }

    public Cursor query(final i query) {
        assertNotMainThread();
        return mOpenHelper.a().database.rawQueryWithFactory((db, driver, table, sqliteQuery) -> {
            for (int index = 1; index < query.args.length; index++) {
                if (query.args[index] == null) {
                    sqliteQuery.bindNull(index);
                } else {
                    sqliteQuery.bindString(index, query.args[index]);
                }
            }
            return new SQLiteCursor(driver, table, sqliteQuery);
        }, query.sql, null, null);
    }

    public android.arch.b.a.f compileStatement(String sql) {
        assertNotMainThread();
        return new android.arch.b.a.f(mOpenHelper.a().database.compileStatement(sql));
    }

    protected void internalInitInvalidationTracker(android.arch.b.a.b db) {
        // Nothing here observes a table: the tracker only keeps what it was built from.
    }

    /** Database callbacks: a on create, b on open. */
    public interface b {
        void a(android.arch.b.a.b db);

        void b(android.arch.b.a.b db);
    }
}
