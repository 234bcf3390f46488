package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes of the protocol buffers' wire format: the fields of a message that its
 * parser kept as they came. concat gives a new run; the two it joins stay as they were.
 */
public final class ProtoBytes {

    public static final ProtoBytes EMPTY = new ProtoBytes(new byte[0]);

    private final byte[] bytes;

    public ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public ProtoBytes concat(ProtoBytes other) {
        if (other.bytes.length == 0) {
            return this;
        }
        if (bytes.length == 0) {
            return other;
        }
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ProtoBytes(joined);
    }
}
