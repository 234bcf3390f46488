package unnamed;

/**
 * What a ResultProvider transforms into its result (read from a file). Nothing implements
 * ResultProvider, so the use shows no member of it.
 */
public interface TransformInput {
}
