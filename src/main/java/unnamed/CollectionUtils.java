package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Array helpers of the TLS setup (ConnectionSpecSelector).
 */
public final class CollectionUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private CollectionUtils() {
    }

    /**
     * The elements of first that second also holds (equal by comparator), in first's order.
     */
    public static String[] intersect(String[] first, String[] second, Comparator comparator) {
        ArrayList result = new ArrayList();
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return (String[]) result.toArray(new String[0]);
    }

    /**
     * Whether first and second share an element (equal by comparator); an empty or missing
     * array shares none.
     */
    public static boolean hasIntersection(String[] first, String[] second, Comparator comparator) {
        if (first == null || second == null || first.length == 0 || second.length == 0) {
            return false;
        }
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
