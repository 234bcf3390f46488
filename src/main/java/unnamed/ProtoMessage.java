package unnamed;

public final class ProtoMessage extends LiteMessage implements Member {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private long timestamp_;
    private String message_ = "";

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    // Dispatches the generated message operations selected by index.
    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 5) {
                            return DEFAULT_INSTANCE;
                        }
                        throw null;
                    }
                    return new LiteMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            Object[] objArr = {"", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
        }
        return (byte) 1;
    }
}
