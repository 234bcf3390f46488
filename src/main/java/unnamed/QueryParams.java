package unnamed;

import java.util.Map;

/**
 * The preferences that a data store holds, by key: get gives the value stored under a key, null if
 * there is none.
 */
public final class QueryParams {

    private final Map<Object, Object> values;

    public QueryParams(Map<Object, Object> values) {
        this.values = values;
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
