package unnamed;

/**
 * A key and its value, to be put in a bundle (BundleFactory.create) or a map: value may be a
 * String, Boolean, Integer, Long, Double, Parcelable, Serializable or null.
 */
public final class JsonPair {

    public final String key;
    public final Object value;

    public JsonPair(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
