package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message generated for the protocol buffers' lite runtime in the form MessageLite has: each
 * class registers its default instance once, and answers the runtime's requests through
 * dynamicMethod, by number, with an argument where the request has one (2 sets whether it is
 * initialized).
 */
public abstract class GeneratedLiteBase {

    private static final Map<Class<?>, GeneratedLiteBase> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> messageClass, GeneratedLiteBase defaultInstance) {
        DEFAULTS.put(messageClass, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, GeneratedLiteBase argument);
}
