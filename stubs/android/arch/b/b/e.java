// Stand-in for the obfuscated Room library: the database builder.
package android.arch.b.b;

import android.content.Context;

public class e<T extends f> {
    private final Context context;
    private final Class<T> klass;
    private final String name;
    private boolean allowMainThreadQueries;

    private e(Context context, Class<T> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public static <T extends f> e<T> a(Context context, Class<T> klass, String name) {
        return new e<>(context, klass, name);
    }

    /** Migrations: only an empty array is passed. */
    public e<T> a(android.arch.b.b.a.a... migrations) {
        return this;
    }

    /** Allows queries on the main thread. */
    public e<T> a() {
        allowMainThreadQueries = true;
        return this;
    }

    /** Builds an instance of the class named as the given class plus "_Impl". */
    public T b() {
        try {
            T database = klass.cast(Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            database.init(new a_2(new android.arch.b.a.c.d(), context, name), allowMainThreadQueries);
            return database;
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("cannot create " + klass.getName() + "_Impl", ex);
        }
    }
}
