package unnamed;

/**
 * A builder of a message of the protocol buffers' lite runtime as MessageBuilder2 extends it: it
 * merges a message, or a message read from the wire, into what it holds, and builds the message;
 * unknownFields are the fields the parser didn't know.
 */
public abstract class BaseMessageBuilder implements Cloneable {

    public ProtoBytes unknownFields = ProtoBytes.EMPTY;

    public abstract BaseMessageBuilder mergeFrom(BaseMessage other);

    public abstract BaseMessageBuilder mergeFromStream(ProtoInput input, ProtoExtensions registry) throws ProtoParseException;

    public abstract GeneratedProtoMessage build();
}
