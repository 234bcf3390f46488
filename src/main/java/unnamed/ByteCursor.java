package unnamed;

/**
 * A read position over a byte array, for parsing big-endian binary boxes: data holds the bytes,
 * position the next byte to read and limit the end of the readable part.
 */
public final class ByteCursor {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /** Reads data up to limit, from position 0. */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    /** A big-endian 32-bit int. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }
}
