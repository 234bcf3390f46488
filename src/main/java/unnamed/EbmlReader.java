package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads the variable-length integers of an EBML (Matroska) stream: the count of leading zero bits
 * of the first byte, plus one, is the length in bytes (1 to 8). lastLength keeps the length of the
 * last value read, which callers subtract from the element's remaining size.
 */
public final class EbmlReader {

    private final byte[] scratch = new byte[8];
    public int lastLength;

    /**
     * Reads one varint. allowEndOfInput lets a clean end of input before the first byte return
     * C.RESULT_END_OF_INPUT; removeLengthMask drops the length marker bit from the value; a length
     * above maximumAllowedLength is malformed. Returns C.RESULT_MAX_LENGTH_EXCEEDED for such a
     * length only when the caller asked to tolerate it (never here). A short input throws.
     */
    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
            int maximumAllowedLength) throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return C.RESULT_END_OF_INPUT;
        }
        int firstByte = scratch[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((firstByte & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maximumAllowedLength) {
            throw ParserException.createForMalformedContainer("Invalid EBML varint length: " + length, null);
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        long value = removeLengthMask ? firstByte & ~(0x80 >> (length - 1)) : firstByte;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        lastLength = length;
        return value;
    }
}
