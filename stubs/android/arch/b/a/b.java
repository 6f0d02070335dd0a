// Stand-in for the obfuscated Room library: an open database, handing on to android.database.sqlite.
package android.arch.b.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b {
    public final SQLiteDatabase database;

    public b(SQLiteDatabase database) {
        this.database = database;
    }

    public void c(String sql) {
        database.execSQL(sql);
    }

    public Cursor b(String sql) {
        return database.rawQuery(sql, null);
    }

    public boolean d() {
        return database.inTransaction();
    }
}
