package unnamed;

/**
 * Marks an object that a background service calls back when its work is done.
 */
public interface ServiceCallback {
}
