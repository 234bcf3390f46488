package unnamed

/**
 * Base of the library's stores of a T value; StringMapStore keeps a String-keyed map.
 */
abstract class StoreBase<T> {
}
