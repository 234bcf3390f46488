package unnamed;

/**
 * The builder of a TypeMessage: merged messages' unknown fields accumulate in merge order.
 */
public final class TypeMessageBuilder {

    private ProtoBytes unknownFields = ProtoBytes.EMPTY;

    public TypeMessageBuilder mergeFrom(TypeMessage message) {
        unknownFields = unknownFields.concat(message.unknownFields);
        return this;
    }

    public TypeMessage buildPartial() {
        TypeMessage message = new TypeMessage();
        message.unknownFields = unknownFields;
        return message;
    }
}
