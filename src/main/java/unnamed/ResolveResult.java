package unnamed;

/**
 * The answer of a Resolver: the value found for the request, or null with found false.
 */
public final class ResolveResult {

    public final Object value;
    public final boolean found;

    public ResolveResult(Object value, boolean found) {
        this.value = value;
        this.found = found;
    }
}
