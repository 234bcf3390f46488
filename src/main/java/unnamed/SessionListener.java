package unnamed;

/**
 * Session-side listener contract joined with CallListener by ListenerContract; member-less.
 */
public interface SessionListener {
}
