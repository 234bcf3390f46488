package unnamed;

/**
 * A one-argument callback whose result is ignored: ResponseHandler kind 9 hands every observed
 * value to it unchanged.
 */
public interface ResultFunction {

    Object invoke(Object value);
}
