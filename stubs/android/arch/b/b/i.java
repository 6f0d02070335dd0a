// Stand-in for the obfuscated Room library: a query with arguments.
package android.arch.b.b;

public class i {
    final String sql;
    /** Bound values by 1-based index; null binds NULL. */
    final String[] args;

    private i(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount + 1];
    }

    public static i a(String sql, int argCount) {
        return new i(sql, argCount);
    }

    public void a(int index) {
        args[index] = null;
    }

    public void a(int index, String value) {
        args[index] = value;
    }

    /** Releases the query; it holds nothing that needs closing. */
    public void b() {
    }
}
