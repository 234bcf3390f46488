package unnamed;

/**
 * The last result a ComponentBundle saw (null until there is one).
 */
public interface ComponentResult {
}
