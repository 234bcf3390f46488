/*
 * Wraps a string so that equality, hash code and text all come from the string. A StringKey never
 * equals a plain String.
 */
package unnamed;

public final class StringKey {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StringKey) {
            // A null value makes equals and hashCode throw NullPointerException.
            return this.value.equals(((StringKey) other).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
