package unnamed;

/**
 * The context a scope object was made in (ScopeWrapper hands it out).
 */
public interface ScopeContext {
}
