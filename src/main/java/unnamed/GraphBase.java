package unnamed;

/**
 * Base of GraphLike: a graph of nodes N joined by edges E. No member is called on it here.
 */
public interface GraphBase<N, E> {
}
