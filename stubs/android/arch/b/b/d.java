// Stand-in for the obfuscated Room library: the invalidation tracker; nothing observes a table here.
package android.arch.b.b;

public class d {
    final f database;
    final String[] tableNames;

    public d(f database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }
}
