package unnamed;

/**
 * A string as a value of its own: the name that DataStoreFlowCollector hands on (null where none is
 * stored), and a string argument of an annotation that the reflection library makes.
 */
public final class StringValue {

    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
