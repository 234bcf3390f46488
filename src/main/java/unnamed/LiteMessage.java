package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message generated for the protocol buffers' lite runtime (ProtoMessage): each class registers
 * its default instance once, and answers the runtime's requests through dynamicMethod, by number
 * (1 whether it is initialized, 3 its schema, 4 a new instance, 5 a new builder, 6 its default
 * instance).
 */
public abstract class LiteMessage {

    private static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> messageClass, LiteMessage defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);
}
