package unnamed

/** Multiple inheritance interface. */
interface DualTypedSource<T> : on7<T>, n52<T>
