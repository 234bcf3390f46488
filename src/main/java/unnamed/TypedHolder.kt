/*
 * Empty interface with one unconstrained type parameter T and no members.
 */
package unnamed

interface TypedHolder<T> {
}
