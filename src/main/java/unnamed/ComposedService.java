/*
 * Bundles seven dependencies (four providers, two lazy ones and a scope) into one object. The
 * constructor sets each final field once, and callers then read the fields directly.
 */
package unnamed;

/**
 * A service made of four providers, two lazy dependencies and a scope.
 */
public final class ComposedService {

    public final DependencyProvider first;
    public final DependencyProvider second;
    public final DependencyProvider third;
    public final DependencyProvider fourth;
    public final LazyDependency fifth;
    public final LazyDependency sixth;
    public final ScopeHolder scope;

    /**
     * Stores each argument as given, with no null checks.
     */
    public ComposedService(DependencyProvider first, DependencyProvider second, DependencyProvider third,
            DependencyProvider fourth, LazyDependency fifth, LazyDependency sixth, ScopeHolder scope) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.scope = scope;
    }
}
