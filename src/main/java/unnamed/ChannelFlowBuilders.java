/*
 * Builds a channel-backed coordinator from a scope, a context, a capacity, a start mode, an
 * optional completion handler and a block. A second entry point fills in defaults from a bitmask
 * and then calls the first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelFlowBuilders {

    public static final <E> gt2<E> createChannelFlow(
            yz scope, pz context, int capacity, c00 start, Function1<? super Throwable, Unit> onCompletion,
            Function2<? super q3<E>, ? super ty<? super Unit>, ? extends Object> block
    ) {
        // The scope and the given context are merged through qz.e, and the result is the context
        // both kinds of coordinator receive.
        pz combinedContext = qz.e(scope, context);
        qn channel = ao.b(capacity, null, null, 6, null);
        o3 coordinator;
        // When start.i() is true, a ya1 that keeps the block is used. Otherwise an o3 is built
        // with a true flag, and it receives the block only through f1 below.
        if (start.i()) {
            coordinator = new ya1<>(combinedContext, channel, block);
        } else {
            coordinator = new o3<>(combinedContext, channel, true);
        }

        // A null handler is skipped. A non-null one is attached with d0 before f1 runs.
        if (onCompletion != null) {
            coordinator.d0(onCompletion);
        }

        coordinator.f1(start, coordinator, block);
        return coordinator;
    }

    /**
     * Each set bit replaces one argument: 1 sets context to ed0.n, 2 sets capacity 0, 4 sets start
     * DEFAULT and 8 drops the handler. For example, mask 6 keeps the given context and handler but
     * uses capacity 0 and DEFAULT.
     */
    public static gt2 createChannelFlowWithDefaults(yz scope, pz context, int capacity, c00 start, Function1 onCompletion, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = ed0.n;
        }

        if ((mask & 2) != 0) {
            capacity = 0;
        }

        if ((mask & 4) != 0) {
            start = c00.DEFAULT;
        }

        if ((mask & 8) != 0) {
            onCompletion = null;
        }

        return createChannelFlow(scope, context, capacity, start, onCompletion, block);
    }
}
