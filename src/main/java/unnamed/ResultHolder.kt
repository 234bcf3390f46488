package unnamed

/**
 * One result handed between two parties: the store of a tapped find-in-store row (item,
 * ClickHandler case 23), or the activity ActivityTracker waits for (value).
 */
class ResultHolder<R> {

    @JvmField
    var value: R? = null

    @JvmField
    var item: StoreListItem? = null
}
