package unnamed;

/**
 * The scope a composed service lives in; its values last as long as the scope.
 */
public final class ScopeHolder {

    public final String name;

    public ScopeHolder(String name) {
        this.name = name;
    }
}
