package unnamed;

/**
 * A table of a database, read and written by key.
 */
public interface TableHandle {

    String get(String key);

    void put(String key, String value);
}
