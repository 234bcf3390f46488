package unnamed;

/**
 * A key kept in the old format: it carries its serialized form itself.
 */
public class LegacyKey extends CryptoKey {

    public final KeySerialization serialization;

    public LegacyKey(KeySerialization serialization) {
        this.serialization = serialization;
    }
}
