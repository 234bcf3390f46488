/*
 * Presents a byte array as a ByteSequence whose size is a fixed length, which may be shorter than
 * the array. byteAt checks each index against that length; unsafeByteAt does not.
 */
package unnamed;

public final class BoundedByteArray extends ByteSequence {
    public final int length;

    public BoundedByteArray(int i, byte[] bArr) {
        super(bArr);
        ByteSequence.checkBounds(0, i, bArr.length);
        this.length = i;
    }

    @Override
    public final byte byteAt(int i) {
        int i2 = this.length;
        // Single test for both bounds: length - (i + 1) is negative exactly when i >= length, and
        // OR-ing in i adds the sign of a negative i. With length 4, i = 4 gives -1 and throws
        // "Index > length: 4, 4".
        if (((i2 - (i + 1)) | i) < 0) {
            if (i < 0) {
                StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 11);
                sb.append("Index < 0: ");
                sb.append(i);
                throw new ArrayIndexOutOfBoundsException(sb.toString());
            }
            // The builder is presized: 18 covers "Index > length: " plus ", ".
            StringBuilder sb2 = new StringBuilder(String.valueOf(i).length() + 18 + String.valueOf(i2).length());
            sb2.append("Index > length: ");
            sb2.append(i);
            sb2.append(", ");
            sb2.append(i2);
            throw new ArrayIndexOutOfBoundsException(sb2.toString());
        }
        return this.bytes[i];
    }

    @Override
    public final byte unsafeByteAt(int i) {
        // Indexes the array directly, so any index up to the array's own end is read even past
        // length.
        return this.bytes[i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
