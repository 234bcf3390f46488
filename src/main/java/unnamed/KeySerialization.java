package unnamed;

/**
 * A key in serialized form: the type url naming the key type, the key bytes (a ByteValue) and
 * what kind of material it is (a MaterialType).
 */
public final class KeySerialization {

    public final Object typeUrl;
    public final Object value;
    public final Object materialType;

    public KeySerialization(String typeUrl, ByteValue value, MaterialType materialType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.materialType = materialType;
    }
}
