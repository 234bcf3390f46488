package unnamed;

/**
 * A mutable box around one value; DelegatingValueHolder reads the current value through it.
 */
public final class ValueBox {
    public volatile Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
