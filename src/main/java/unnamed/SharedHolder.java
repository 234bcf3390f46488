package unnamed;

/**
 * Holds one shared value with a tag that says what it is (kind 5: the array of info factories
 * asked in turn; MultiPurposeHolder kind 25 reads a HashMap from it).
 */
public final class SharedHolder {

    public final int kind;
    public Object value;

    public SharedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
