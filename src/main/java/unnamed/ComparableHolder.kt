/*
 * Empty interface whose type parameter must be comparable to itself.
 */
package unnamed

interface ComparableHolder<T : Comparable<T>> {

}
