package unnamed;

/**
 * Reads one message of the protocol buffers from the wire; what it read so far is in the
 * exception where the input breaks off.
 */
public interface ProtoParser<T> {

    T parsePartialFrom(ProtoInput input, ProtoExtensions extensions) throws ProtoParseException;
}
