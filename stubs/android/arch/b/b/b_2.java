// Stand-in for the obfuscated Room library: the delete adapter.
package android.arch.b.b;

public abstract class b_2<T> {
    private final f database;

    public b_2(f database) {
        this.database = database;
    }

    public abstract String a();

    public abstract void a(android.arch.b.a.f stmt, T value);

    /** Deletes the value's row. */
    public final void a(T value) {
        android.arch.b.a.f stmt = database.compileStatement(a());
        try {
            a(stmt, value);
            stmt.statement.executeUpdateDelete();
        } finally {
            stmt.statement.close();
        }
    }
}
