/*
 * Combines ContainerBase and ElementSource over element type E, adding no members.
 */
package unnamed

interface CollectionHolder<E> : ContainerBase, ElementSource<E> {
}
