package unnamed;

/**
 * Marks a handle to work that was registered somewhere and can be let go by its owner.
 */
public interface DisposableHandle {
}
