package unnamed;

/**
 * An object whose collection a CleanupReference watches.
 */
public interface Referent {
}
