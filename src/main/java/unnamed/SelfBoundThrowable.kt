package unnamed

/** Self-bound generic interface with where clause. */
interface SelfBoundThrowable<T> where T : Throwable, T : SelfBoundThrowable<T>
