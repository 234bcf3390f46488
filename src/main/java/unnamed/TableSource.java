package unnamed;

/**
 * Gives the TableHandle of a name (ObfuscatedHolder opens one over its SQLite helper's writable
 * database).
 */
public interface TableSource {

    TableHandle lookup(String name);
}
