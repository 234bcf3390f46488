package unnamed;

public final class MessageLite extends GeneratedLiteBase implements LiteOrBuilder {
  private static final MessageLite DEFAULT_INSTANCE = new MessageLite();
  private int bitField0;
  private int flags;
  private int version;
  private HeaderMessage header;
  private FieldsMessage fields;
  private ExtensionMessage extension;
  private byte initializedState = 2;
  private int mode = 17;
  private ProtoList items = ArrayProtoList.EMPTY;
  private ProtoList defaultItems = this.items;

  static {
    GeneratedLiteBase.registerDefault(MessageLite.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, GeneratedLiteBase argument) {
    switch(method - 1) {
      case 0:
        return this.initializedState;
      case 2:
        Object[] schemaObjects = new Object[]{"", "", EnumChecks.verifier, "", EntryMessage.class, "", "", "", "", "", ItemMessage.class, ""};
        MessageLite defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "", schemaObjects);
      case 3:
        return new MessageLite();
      case 4:
        return new IndexedFactory(14, DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Any other request records whether an argument was supplied.
        this.initializedState = argument == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
