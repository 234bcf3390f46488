package unnamed;

/**
 * The resolution half of a ResultCallback's result: what can be done about the status.
 */
public interface ResultFix {
}
