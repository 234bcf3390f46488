package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An InfoFactory that keeps the info registered for message classes (MultiPurposeHolder's tag
 * pool). The kind is the caller's tag.
 */
public final class MergedFactory implements InfoFactory {

    public final int kind;
    private final ConcurrentHashMap<Class, Object> infos = new ConcurrentHashMap<>();

    public MergedFactory(int kind) {
        this.kind = kind;
    }

    public void register(Class messageClass, Object info) {
        infos.put(messageClass, info);
    }

    @Override
    public Object infoFor(Class messageClass) {
        return infos.get(messageClass);
    }
}
