// Stand-in for the obfuscated Room library: a migration (none is given here).
package android.arch.b.b.a;

public abstract class a {
}
