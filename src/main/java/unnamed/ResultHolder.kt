package unnamed

/**
 * Declares no members; R only labels implementing types.
 */
interface ResultHolder<R> {

}
