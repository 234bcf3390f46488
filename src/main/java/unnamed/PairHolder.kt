/*
 * Empty interface declaring two unconstrained type parameters, T and D.
 */
package unnamed

interface PairHolder<T, D> {

}
