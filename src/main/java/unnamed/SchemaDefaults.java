package unnamed;

/**
 * The default settings of a message schema. Reading DEFAULT makes sure the class is loaded.
 */
public final class SchemaDefaults {

    public static final SchemaDefaults DEFAULT = new SchemaDefaults(false);

    public final boolean strict;

    public SchemaDefaults(boolean strict) {
        this.strict = strict;
    }
}
