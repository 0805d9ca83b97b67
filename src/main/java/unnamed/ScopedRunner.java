/*
 * Runs a block with an o22 receiver under an fp1, continuation-style, returning Object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ScopedRunner {
    Object run(fp1 priority, Function2<? super o22, ? super ty<? super Unit>, ? extends Object> block, ty<? super Unit> continuation);
}
