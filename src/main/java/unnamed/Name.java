package unnamed;

/**
 * A simple name of the reflection library (of a class, a package segment or a member): of makes
 * one from its identifier, which getIdentifier gives back.
 */
public final class Name {

    private final String identifier;

    private Name(String identifier) {
        this.identifier = identifier;
    }

    public static Name of(String identifier) {
        return new Name(identifier);
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Name && identifier.equals(((Name) other).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
