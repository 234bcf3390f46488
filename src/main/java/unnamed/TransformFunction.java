package unnamed;

/**
 * A plain function from one value to another, run on the caller's thread.
 */
public interface TransformFunction {

    Object transform(Object input);
}
