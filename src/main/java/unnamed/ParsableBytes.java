package unnamed;

/**
 * A scratch array of bytes that the media player's readers fill and parse (MultiTypeHolder reads
 * an EBML variable-length integer into it).
 */
public final class ParsableBytes {

    public final byte[] data;

    public ParsableBytes(int size) {
        this.data = new byte[size];
    }
}
