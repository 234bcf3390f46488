package unnamed;

/** A name and its value, one entry of a request body built with MapUtils.mapOf. */
public final class KeyValue {

    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
