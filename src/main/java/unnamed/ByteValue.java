/*
 * Copies the bytes on the way in and on the way out, so a caller can't change the stored run.
 */
package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes (a key's material).
 */
public final class ByteValue {

    private final byte[] bytes;

    public ByteValue(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by content, so two values made from separate arrays holding the same bytes
        // are equal and hash alike.
        return other instanceof ByteValue && Arrays.equals(bytes, ((ByteValue) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
