package unnamed;

import kotlin.ResultKt;

/**
 * kotlin.ResultKt.createFailure under its other name.
 */
public final class OutcomeFailures {
    public static Object create(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
