package unnamed;

import java.util.Comparator;

/**
 * The natural order of comparable values (TLS version names in ConnectionSpecSelector).
 */
public final class NaturalComparators {
    public static final Comparator NATURAL = Comparator.naturalOrder();

    private NaturalComparators() {
    }
}
