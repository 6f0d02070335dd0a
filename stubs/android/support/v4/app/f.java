// Stand-in for the obfuscated support library: only the type that DialogFactory returns.
package android.support.v4.app;

public class f {

    public static class b {
    }
}
