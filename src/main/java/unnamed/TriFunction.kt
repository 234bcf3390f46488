package unnamed

interface TriFunction<P1, P2, P3, R> : Function<R> {

    /**
     * Call with three arguments; the result type R is shared with Function.
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R

}
