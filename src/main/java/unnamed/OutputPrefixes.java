package unnamed;

import java.nio.ByteBuffer;

/**
 * The output prefixes of the crypto library's keys (CodecHelper.createKeyPrefix): none for a raw
 * key, else one marker byte and the key's id in four big-endian bytes; the marker is 1 for the
 * library's own format and 0 for the legacy and crunchy ones.
 */
public final class OutputPrefixes {

    public static final PrefixBytes EMPTY = new PrefixBytes(new byte[0]);

    private OutputPrefixes() {
    }

    public static PrefixBytes tinkPrefix(int id) {
        return new PrefixBytes(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }

    public static PrefixBytes legacyPrefix(int id) {
        return new PrefixBytes(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }
}
