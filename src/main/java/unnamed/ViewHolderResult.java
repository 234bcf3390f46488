package unnamed;

/**
 * What a HolderFactory makes: a holder bound to the factory that made it.
 */
public interface ViewHolderResult {

    Object getFactory();
}
