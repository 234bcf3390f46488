/*
 * Another empty interface with a single unconstrained type parameter T.
 */
package unnamed

interface TypedParameterHolder<T> {

}
