// Stand-in for the obfuscated support library: the permission check.
package android.support.v4.a;

import android.content.Context;

public class a_2 {

    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
