package unnamed;

/**
 * A key of the app's crypto keysets. Its serialized form comes from the SerializationRegistry,
 * unless it is a LegacyKey that carries its own.
 */
public abstract class CryptoKey {
}
