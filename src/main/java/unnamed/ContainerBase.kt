package unnamed

/**
 * Member-less container contract that CollectionHolder joins with ElementSource.
 */
interface ContainerBase {
}
