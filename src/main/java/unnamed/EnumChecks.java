package unnamed;

import java.util.function.IntPredicate;

/**
 * The check of an enum field's numbers that a lite message's schema names (MessageLite's): a
 * number it rejects is kept with the unknown fields. Which enum the field holds isn't known here,
 * so verifier takes every number.
 */
public final class EnumChecks {

    public static final IntPredicate verifier = number -> true;

    private EnumChecks() {
    }
}
