// Stand-in for kotlin's EmptyCoroutineContext (n), an obfuscated library internal that Java can't reach.
package unnamed;

public final class ed0 {
    public static final pz n = new pz();
}
