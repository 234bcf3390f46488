package unnamed;

/**
 * The configuration value used while nothing else was set (DelegatingValueHolder's first value).
 */
public final class DefaultConfigValue implements ConfigValue {
}
