package unnamed;

/**
 * A fully qualified name of the reflection library, its segments joined by dots
 * ("kotlin.collections"); child appends one segment.
 */
public final class FqName {

    private final String name;

    public FqName(String name) {
        this.name = name;
    }

    public FqName child(Name segment) {
        return new FqName(name.isEmpty() ? segment.getIdentifier() : name + "." + segment.getIdentifier());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FqName && name.equals(((FqName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
