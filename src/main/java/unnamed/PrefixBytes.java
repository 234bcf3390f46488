package unnamed;

import java.util.Arrays;

/**
 * An immutable run of bytes: the prefix that the crypto library puts before a key's output. It
 * keeps its own copy, so the caller's array can change afterwards.
 */
public final class PrefixBytes {

    private final byte[] data;

    public PrefixBytes(byte[] data) {
        this.data = Arrays.copyOf(data, data.length);
    }
}
