// Stand-in for kotlinx.coroutines' CoroutineStart (i = isLazy), an obfuscated library internal that Java can't reach.
package unnamed;

public enum c00 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED;

    public boolean i() { return this == LAZY; }
}
