// Stand-in for the obfuscated Room library: the database configuration.
package android.arch.b.b;

import android.content.Context;

public class a_2 {
    public final android.arch.b.a.c.d a;
    public final Context b;
    public final String c;

    a_2(android.arch.b.a.c.d factory, Context context, String name) {
        a = factory;
        b = context;
        c = name;
    }
}
