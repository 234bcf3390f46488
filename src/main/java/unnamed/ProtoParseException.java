package unnamed;

import java.io.IOException;

/**
 * Thrown where a message of the protocol buffers can't be parsed; unfinishedMessage holds what was
 * read before, which a builder's mergeFrom keeps.
 */
public final class ProtoParseException extends IOException {

    public GeneratedProtoMessage unfinishedMessage;

    public ProtoParseException(String message) {
        super(message);
    }
}
