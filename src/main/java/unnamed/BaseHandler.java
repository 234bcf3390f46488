package unnamed;

/**
 * Member-less handler contract; LegacyHandler is its deprecated alias.
 */
public interface BaseHandler {
}
