package unnamed;

/**
 * A message of the protocol buffers' lite runtime (MessageBuilder's DeclarationMessage and
 * TypeMessage): the fields its parser didn't know, kept as they came, and whether every field it
 * requires is set. The messages here require none.
 */
public abstract class GeneratedProtoMessage extends BaseMessage {

    public ProtoBytes unknownFields = ProtoBytes.EMPTY;

    public boolean isInitialized() {
        return true;
    }
}
