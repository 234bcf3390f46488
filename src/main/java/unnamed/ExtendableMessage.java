package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A message of the protocol buffers that other messages may extend: besides its own fields it holds
 * the values of the extensions set on it, by extension.
 */
public abstract class ExtendableMessage extends GeneratedProtoMessage {

    public final Map<Object, Object> extensions = new HashMap<>();
}
