// Stand-in for kotlinx.coroutines' ProducerCoroutine: d0 = invokeOnCompletion, f1 = start; completing closes the channel, an obfuscated library internal that Java can't reach.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public class o3<E> implements q3<E>, gt2<E>, ty<Object> {
    public final pz context;
    public final qn<E> channel;
    public final List<Function1> handlers = new ArrayList<>();
    public boolean started;
    public boolean completed;

    /**
     * Ignores active, which kotlinx.coroutines uses to keep a job new until started.
     */
    public o3(pz context, qn<E> channel, boolean active) {
        this.context = context;
        this.channel = channel;
    }

    public pz getCoroutineContext() { return context; }

    public pz getContext() { return context; }

    public qn<E> getChannel() { return channel; }

    /**
     * A handler added after completion never runs; kotlinx.coroutines calls it at once.
     */
    public void d0(Function1 handler) { handlers.add(handler); }

    public void f1(c00 start, Object receiver, Function2 block) {
        if (!start.i()) run(receiver, block);
    }

    void run(Object receiver, Function2 block) {
        started = true;
        Object result;
        try {
            result = block.invoke(receiver, this);
        } catch (Throwable t) {
            result = t;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) o(result);
    }

    public void o(Object result) {
        Throwable cause = result instanceof Throwable ? (Throwable) result : null;
        completed = true;
        channel.close(cause);
        for (Function1 handler : handlers) handler.invoke(cause);
    }

    public E poll() { return channel.poll(); }
}
