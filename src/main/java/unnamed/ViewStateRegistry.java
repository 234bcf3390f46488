package unnamed;

import java.util.WeakHashMap;

/**
 * State kept per view without keeping the view alive (weak keys).
 */
public final class ViewStateRegistry {

    public static final WeakHashMap views = new WeakHashMap();

    private ViewStateRegistry() {
    }
}
