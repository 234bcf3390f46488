package unnamed

/** Marker interface extending multiple supertypes. */
interface ScopedFlow<T> : wg1, um7<T>
