package unnamed;

/**
 * Options type an ApiOptions is parameterised with; member-less.
 */
public interface ClientOptions {
}
