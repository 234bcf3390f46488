package unnamed;

/**
 * Library configuration whose DEFAULT is built when Constants is first used.
 */
public final class SharedConfig {
    public static final SharedConfig DEFAULT = new SharedConfig();
}
