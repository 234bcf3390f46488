package unnamed;

/**
 * Turns an input into a future of its result (MultiPurposeHolder runs its transform at once and
 * hands back a finished future).
 */
public interface AsyncTransform {

    FutureResult apply(Object input);
}
