package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The message of a list of items that MessageBuilder2 builds. Its field's number on the wire is
 * not known here, so its parser keeps the whole message as unknown fields.
 */
public final class ItemListMessage extends GeneratedProtoMessage {

    public static final ItemListMessage defaultInstance = new ItemListMessage();
    public static final ProtoParser<ItemListMessage> parser = ItemListMessage::new;

    public List items = Collections.EMPTY_LIST;

    private ItemListMessage() {
    }

    /** The message that builder holds; buildPartial sets its items. */
    public ItemListMessage(MessageBuilder2 builder) {
        this.unknownFields = builder.unknownFields;
    }

    public ItemListMessage(ProtoInput input, ProtoExtensions extensions) throws ProtoParseException {
        this.unknownFields = input.readRemaining();
    }
}
