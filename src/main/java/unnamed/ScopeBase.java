package unnamed;

/**
 * Base of the library scope objects: immutable, tied to one ScopeContext, so a copy of one is the
 * object itself (ScopeWrapper.clone returns copy()).
 */
public abstract class ScopeBase {
    protected final ScopeContext scope;

    protected ScopeBase(ScopeContext scope) {
        this.scope = scope;
    }

    public Object copy() {
        return this;
    }
}
