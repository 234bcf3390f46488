package unnamed

/**
 * Member-less source of E elements that CollectionHolder joins with ContainerBase.
 */
interface ElementSource<E> {
}
