package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * kotlin.jvm.functions.Function0 under the name the main screen's callbacks implement.
 */
public interface NoArgCallback<R> extends Function0<R> {
}
