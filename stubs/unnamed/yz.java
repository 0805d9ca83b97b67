// Stand-in for kotlinx.coroutines' CoroutineScope, an obfuscated library internal that Java can't reach.
package unnamed;

public interface yz {
    pz getCoroutineContext();
}
