package unnamed;

import kotlin.Unit;

/**
 * kotlin.Unit's instance, under the name the main screen's callbacks return.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
