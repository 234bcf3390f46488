package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows how to serialize each class of key: a serializer is registered per key class, and
 * serializeKey throws when none is known for the key's class.
 */
public final class SerializationRegistry {

    /** A serializer of one class of key. */
    public interface KeySerializer {
        KeySerialization serialize(CryptoKey key) throws GeneralSecurityException;
    }

    public static final SerializationRegistry GLOBAL = new SerializationRegistry();

    private final ConcurrentHashMap<Class, KeySerializer> serializers = new ConcurrentHashMap<>();

    public void register(Class keyClass, KeySerializer serializer) {
        serializers.put(keyClass, serializer);
    }

    public KeySerialization serializeKey(CryptoKey key) throws GeneralSecurityException {
        KeySerializer serializer = serializers.get(key.getClass());
        if (serializer == null) {
            throw new GeneralSecurityException("No key serializer for " + key.getClass());
        }
        return serializer.serialize(key);
    }
}
