/*
 * Exposes the scope context stored by its base class and sends clone to the base class's copy
 * method.
 */
package unnamed;

public final class ScopeWrapper extends ScopeBase implements ScopeProvider {
    public ScopeWrapper(ScopeContext scopeContext) {
        super(scopeContext);
    }

    @Override
    public final ScopeContext getScope() {
        return this.scope;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
