package unnamed;

/**
 * The input of a Mapper: the value to map and the key it is mapped under.
 */
public final class Transform {

    public final Object key;
    public final Object value;

    public Transform(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
