package unnamed;

/**
 * A result and an error, one of which is set, with a tag saying what the pair is (14: a billing
 * result).
 */
public final class ResultPair {

    public final int kind;
    public final Object result;
    public final Object error;

    public ResultPair(int kind, Object result, Object error) {
        this.kind = kind;
        this.result = result;
        this.error = error;
    }
}
