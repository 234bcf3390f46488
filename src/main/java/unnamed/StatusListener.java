package unnamed;

/**
 * Marks a listener of a status source; MultiTypeHandler is one and takes no status calls of its
 * own, so the interface declares none.
 */
public interface StatusListener {
}
