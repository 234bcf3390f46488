package unnamed;

/**
 * What a Resolver is asked to resolve: a name, within a scope (null for the default one).
 */
public final class ResolveRequest {

    public final String name;
    public final String scope;

    public ResolveRequest(String name, String scope) {
        this.name = name;
        this.scope = scope;
    }
}
