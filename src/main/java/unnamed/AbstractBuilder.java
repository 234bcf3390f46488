package unnamed;

/**
 * A builder of a message of the protocol buffers' lite runtime: it merges a message, or a message
 * parsed from the wire, into what it holds, and builds the message.
 */
public abstract class AbstractBuilder implements Cloneable {

    public abstract AbstractBuilder mergeFrom(GeneratedProtoMessage message);

    public abstract AbstractBuilder mergeFrom(ProtoInput input, ProtoExtensions extensions) throws ProtoParseException;

    public abstract GeneratedProtoMessage build();
}
