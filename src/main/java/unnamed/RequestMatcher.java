package unnamed;

/**
 * Tells whether a request is one a response rule listens to (JsonStringField).
 */
public interface RequestMatcher {
    boolean matches(HttpRequest request);
}
