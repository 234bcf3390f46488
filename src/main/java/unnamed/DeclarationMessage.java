package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The message of a declaration that MessageBuilder builds: a type code (6 unless set) and flags,
 * the item list with an item value and count, an extra value and count, and the entry and label
 * lists; bitField's bits 1, 2, 4, 8, 16 and 32 tell which of typeCode, flags, itemValue,
 * itemCount, extraValue and extraCount are set. Its fields' numbers on the wire are not known
 * here, so its parser keeps the whole message as unknown fields.
 */
public final class DeclarationMessage extends ExtendableMessage {

    public static final DeclarationMessage DEFAULT_INSTANCE = new DeclarationMessage();

    public int typeCode = 6;
    public int flags;
    public List itemList = Collections.EMPTY_LIST;
    public TypeMessage itemValue = TypeMessage.DEFAULT_INSTANCE;
    public int itemCount;
    public TypeMessage extraValue = TypeMessage.DEFAULT_INSTANCE;
    public int extraCount;
    public List entryList = Collections.EMPTY_LIST;
    public List labelList = Collections.EMPTY_LIST;
    public int bitField;

    private DeclarationMessage() {
    }

    /** The message that builder holds; buildPartial sets its fields. */
    public DeclarationMessage(MessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
        this.extensions.putAll(builder.extensions);
    }

    public DeclarationMessage(ProtoInput input, ProtoExtensions extensions) throws ProtoParseException {
        this.unknownFields = input.readRemaining();
    }
}
