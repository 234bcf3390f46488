package unnamed;

/**
 * A lock taken and released by its holder (TypedHolder3 over a ReentrantLock).
 */
public interface Lockable {

    void lock();

    void unlock();
}
