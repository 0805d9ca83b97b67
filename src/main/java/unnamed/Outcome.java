package unnamed;

/**
 * What remains of kotlin.Result in runCatching blocks: of() wraps nothing, as Result's constructor.
 */
public final class Outcome {
    public static Object of(Object value) {
        return value;
    }
}
