/*
 * Combines CallListener and SessionListener into one type with no members of its own.
 */
package unnamed;

public interface ListenerContract extends CallListener, SessionListener {
}
