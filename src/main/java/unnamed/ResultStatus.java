package unnamed;

/**
 * The status half of a ResultCallback's result.
 */
public interface ResultStatus {
}
