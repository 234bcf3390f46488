package unnamed;

import java.util.HashSet;

/**
 * The views a scan has bound a tap listener to, by hash code, so a view seen again in a later
 * scan is not bound twice (ViewEventBinder).
 */
public final class ScannedViews {

    public static final HashSet<Integer> processedIds = new HashSet<>();

    private ScannedViews() {
    }
}
