// Stand-in for a Google library's DoubleCheck.lazy (a): the provider is asked once, an obfuscated library internal that Java can't reach.
package unnamed;

public final class s04 {
    public static o04 a(w04 provider) {
        return new o04() {
            Object value;
            boolean done;

            public synchronized Object zza() {
                if (!done) {
                    value = provider.zza();
                    done = true;
                }
                return value;
            }
        };
    }
}
