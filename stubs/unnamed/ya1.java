// Stand-in for kotlinx.coroutines' LazyProducerCoroutine: the block runs on the first receive, an obfuscated library internal that Java can't reach.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ya1<E> extends o3<E> {
    public final Function2 block;

    public ya1(pz context, qn<E> channel, Function2 block) {
        super(context, channel, false);
        this.block = block;
    }

    public E poll() {
        if (!started) run(this, block);
        return super.poll();
    }
}
