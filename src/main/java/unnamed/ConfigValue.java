package unnamed;

/**
 * A configuration value handed out by DelegatingValueHolder.
 */
public interface ConfigValue {
}
