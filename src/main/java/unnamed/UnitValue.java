package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit, the value of a suspending body that gives nothing back, as the compiled state
 * machines name it.
 */
public final class UnitValue {

    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
