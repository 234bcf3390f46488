package unnamed;

/**
 * An immutable run of bytes over an array (BoundedByteArray uses the first length bytes of its
 * array). Buffer sinks write it whole (BufferSink.writeByteString).
 */
public abstract class ByteSequence {
    protected final byte[] bytes;

    protected ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Checks that start..end lies inside an array of the given size; returns the range's length.
     */
    public static int checkBounds(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    public abstract byte byteAt(int index);

    public abstract byte unsafeByteAt(int index);

    public abstract int size();

    public final byte[] toByteArray() {
        byte[] copy = new byte[size()];
        System.arraycopy(this.bytes, 0, copy, 0, copy.length);
        return copy;
    }
}
