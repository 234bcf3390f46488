package unnamed;

import java.util.Arrays;

/**
 * The encoded bytes of one message of the protocol buffers' wire format, that its parser reads;
 * readRemaining gives whatever has not been read yet.
 */
public final class ProtoInput {

    private final byte[] bytes;
    private int position;

    public ProtoInput(byte[] bytes) {
        this.bytes = bytes;
    }

    public ProtoBytes readRemaining() {
        byte[] rest = Arrays.copyOfRange(bytes, position, bytes.length);
        position = bytes.length;
        return new ProtoBytes(rest);
    }
}
