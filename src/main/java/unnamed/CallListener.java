package unnamed;

/**
 * Call-side listener contract joined with SessionListener by ListenerContract; member-less.
 */
public interface CallListener {
}
