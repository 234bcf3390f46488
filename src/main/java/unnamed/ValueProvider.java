package unnamed;

/**
 * Provides a value on request (TypedHolder3: a new loader registry for tag 15, otherwise the
 * service its module holds).
 */
public interface ValueProvider {

    Object get();
}
