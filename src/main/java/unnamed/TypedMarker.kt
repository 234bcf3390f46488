package unnamed

/** Interface with type parameter. */
interface TypedMarker<T>
