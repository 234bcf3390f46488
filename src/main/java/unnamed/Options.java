package unnamed;

/**
 * Base of the bundleable option values (BooleanOptions: unset, on or off).
 */
public abstract class Options {
}
