package unnamed;

/**
 * Resolves names to values (ObfuscatedHolder forwards its requests to the one it holds).
 */
public interface Resolver {

    ResolveResult resolve(ResolveRequest request);
}
