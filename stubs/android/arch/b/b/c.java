// Stand-in for the obfuscated Room library: the insert adapter.
package android.arch.b.b;

public abstract class c<T> {
    private final f database;

    public c(f database) {
        this.database = database;
    }

    public abstract String a();

    public abstract void a(android.arch.b.a.f stmt, T value);

    /** Inserts the value; a constraint error propagates. */
    public final void a(T value) {
        android.arch.b.a.f stmt = database.compileStatement(a());
        try {
            a(stmt, value);
            stmt.statement.executeInsert();
        } finally {
            stmt.statement.close();
        }
    }
}
