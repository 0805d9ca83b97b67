// Stand-in for kotlin's Continuation (o = resumeWith), an obfuscated library internal that Java can't reach.
package unnamed;

public interface ty<T> {
    pz getContext();

    void o(Object result);
}
