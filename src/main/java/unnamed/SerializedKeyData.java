/*
 * Holds one key's type url, bytes and material type. newBuilder wraps a fresh instance in a
 * ProtoBuilder, and copy makes a field-by-field duplicate that shares the same ByteValue
 * reference.
 */
package unnamed;

/**
 * The keyset message of one key: its type url, its bytes and its material type. Built through
 * newBuilder.
 */
public final class SerializedKeyData {

    /**
     * Starts as an empty string, and setTypeUrl rejects null, so getTypeUrl never returns null.
     */
    private String typeUrl = "";
    private ByteValue value;
    private MaterialTypeProto keyMaterialType = MaterialTypeProto.UNKNOWN_KEYMATERIAL;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new SerializedKeyData());
    }

    SerializedKeyData copy() {
        SerializedKeyData copy = new SerializedKeyData();
        copy.typeUrl = typeUrl;
        copy.value = value;
        copy.keyMaterialType = keyMaterialType;
        return copy;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        // Calling getClass() on null throws NullPointerException, so a null url is refused before
        // it is stored.
        typeUrl.getClass();
        this.typeUrl = typeUrl;
    }

    public ByteValue getValue() {
        return value;
    }

    public void setValue(ByteValue value) {
        value.getClass();
        this.value = value;
    }

    public MaterialTypeProto getKeyMaterialType() {
        return keyMaterialType;
    }

    public void setKeyMaterialType(MaterialTypeProto keyMaterialType) {
        this.keyMaterialType = keyMaterialType;
    }
}
