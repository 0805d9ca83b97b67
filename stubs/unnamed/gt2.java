// Stand-in for kotlinx.coroutines' ReceiveChannel, an obfuscated library internal that Java can't reach.
package unnamed;

public interface gt2<E> {
    E poll();
}
