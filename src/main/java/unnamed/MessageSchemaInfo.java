package unnamed;

/**
 * The schema of a generated lite message: its default instance, the encoded field info and the
 * objects (classes, verifiers) the info refers to by index.
 */
public final class MessageSchemaInfo {

    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
