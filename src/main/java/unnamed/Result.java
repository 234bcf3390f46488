package unnamed;

/**
 * The outcome handed to a ResultConsumer: a value, or the error that stopped it.
 */
public final class Result {

    public final Object value;
    public final Throwable error;

    public Result(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
