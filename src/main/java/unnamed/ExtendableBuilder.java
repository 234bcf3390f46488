package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The builder of an ExtendableMessage: the fields its parser didn't know, and the extensions set,
 * which mergeExtensionFields takes over from a message (a value of the message's replaces the
 * builder's).
 */
public abstract class ExtendableBuilder extends AbstractBuilder {

    public ProtoBytes unknownFields = ProtoBytes.EMPTY;
    public final Map<Object, Object> extensions = new HashMap<>();

    public final void mergeExtensionFields(ExtendableMessage message) {
        extensions.putAll(message.extensions);
    }
}
