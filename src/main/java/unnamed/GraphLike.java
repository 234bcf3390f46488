package unnamed;

@GraphMarker
public interface GraphLike<N, E> extends GraphBase<N, E> {
}
