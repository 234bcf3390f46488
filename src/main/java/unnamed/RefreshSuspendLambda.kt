/*
 * Suspending wrapper that only calls l() on the given lf7.
 */
package unnamed

suspend fun refresh(outer: lf7) {
    outer.l()
}
