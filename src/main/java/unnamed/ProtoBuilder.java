package unnamed;

/**
 * Builds a message by setting fields on instance: copyOnWrite gives the builder its own copy
 * first when the last built message still shares it, and build hands the message out.
 */
public final class ProtoBuilder {

    public Object instance;
    private boolean shared;

    public ProtoBuilder(Object instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (shared && instance instanceof SerializedKeyData) {
            instance = ((SerializedKeyData) instance).copy();
            shared = false;
        }
    }

    public Object build() {
        shared = true;
        return instance;
    }
}
