package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 under the name the main screen's callbacks implement.
 */
public interface OneArgCallback<P, R> extends Function1<P, R> {
}
