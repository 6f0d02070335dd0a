// Stand-in for the obfuscated Room library: a statement being bound.
package android.arch.b.a;

import android.database.sqlite.SQLiteStatement;

public class f {
    public final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }
}
