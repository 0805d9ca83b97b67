// Stand-in for kotlinx.coroutines' ProducerScope, an obfuscated library internal that Java can't reach.
package unnamed;

public interface q3<E> extends yz {
    qn<E> getChannel();
}
