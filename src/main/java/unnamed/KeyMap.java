package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom keys of a session, guarded by its own lock: writers change entries under
 * synchronized (keyMap), and the writer copies them under the same lock before saving.
 */
public final class KeyMap {
    public final Map<String, String> entries = new HashMap<>();
}
