package unnamed;

/**
 * Member-less callback contract; ViewStateCallback narrows it.
 */
public interface BaseCallback {
}
