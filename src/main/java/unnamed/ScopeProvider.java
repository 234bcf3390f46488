package unnamed;

/**
 * Something that can tell the scope it belongs to.
 */
public interface ScopeProvider {
    ScopeContext getScope();
}
