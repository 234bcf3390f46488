package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends BaseMessageBuilder implements ItemListOrBuilder {
    public int bitField;
    public List items;

    @Override
    public GeneratedProtoMessage build() {
        ItemListMessage message = this.buildPartial();
        if (message.isInitialized()) {
            return message;
        } else {
            throw new MessageNotInitializedException();
        }
    }

    @Override
    public Object clone() {
        MessageBuilder2 copy = new MessageBuilder2();
        copy.items = Collections.EMPTY_LIST;
        copy.mergeFromMessage(this.buildPartial());
        return copy;
    }

    @Override
    public BaseMessageBuilder mergeFrom(BaseMessage other) {
        this.mergeFromMessage((ItemListMessage) other);
        return this;
    }

    public ItemListMessage buildPartial() {
        ItemListMessage message = new ItemListMessage(this);
        // Bit 0 marks the list as a private mutable copy; freeze it before handing it out.
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }

        message.items = this.items;
        return message;
    }

    public void mergeFromMessage(ItemListMessage other) {
        if (other == ItemListMessage.defaultInstance) {
            return;
        }

        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }

                this.items.addAll(other.items);
            }
        }

        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    @Override
    public BaseMessageBuilder mergeFromStream(ProtoInput input, ProtoExtensions registry) throws ProtoParseException {
        ItemListMessage parsedMessage = null;
        try {
            ItemListMessage.parser.getClass();
            parsedMessage = new ItemListMessage(input, registry);
        } catch (ProtoParseException e) {
            // Keep whatever was parsed before the failure.
            parsedMessage = (ItemListMessage) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsedMessage != null) {
                this.mergeFromMessage(parsedMessage);
            }
        }

        return this;
    }
}
