/*
 * Runs a suspend fold over sources as a resumable state machine, with ItemCoroutine entries added
 * to results as a side effect. Locals that must survive a suspension are saved in fields before
 * each suspending call, and label records which call was made: 1 for isPending, 2 for process. On
 * resume, invokeSuspend restores those locals and re-enters the loop just after that call. create
 * and invoke start a fresh instance whose accumulator holds the initial value.
 */
package unnamed

// unnamed.MutableList is the protocol buffers' marker (ListFieldMerger); the list here is Kotlin's.
import kotlin.collections.MutableList

/**
 * Walks [sources] in order. For each item whose [AsyncItem.isPending] reports true, an
 * [ItemCoroutine] that finishes it is added to the list and [AsyncItem.process] gives the
 * next value; otherwise the previous value is kept. The last value is returned.
 */
class ListCollectCoroutine(sources: List<*>, results: ArrayList<Any?>, completion: Resumable?) :
    CoroutineLambda(2, completion), BinaryFunction {
    @JvmField
    var current: AsyncItem? = null
    /**
     * Running value from before the current item, restored as previous when isPending resumes.
     */
    @JvmField
    var state: Any? = null
    @JvmField
    var label = 0
    @JvmField
    var iterator: Iterator<*>? = null
    /**
     * Holds the starting value until the first run reads it, then the result list while suspended.
     */
    @JvmField
    var accumulator: Any? = null
    @JvmField
    val sources: List<*> = sources
    @JvmField
    val results: ArrayList<Any?> = results

    override fun create(value: Any?, completion: Resumable?): Resumable {
        val coroutine = ListCollectCoroutine(sources, results, completion)
        coroutine.accumulator = value
        return coroutine
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Resumable?) as ListCollectCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val i = label
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val list: MutableList<Any?>
        val items: Iterator<*>
        var previous: Any? = null
        var item: AsyncItem? = null
        // true while value holds the outcome of isPending() for item
        var checkPending: Boolean
        if (i != 0) {
            // Resumed from isPending: value is its Boolean result, while previous and item come
            // back from fields.
            if (i == 1) {
                previous = state
                item = current
                items = iterator!!
                list = accumulator as MutableList<Any?>
                ResultChecks.throwIfFailure(value)
                checkPending = true
            } else {
                if (i != 2) {
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                items = iterator!!
                list = accumulator as MutableList<Any?>
                ResultChecks.throwIfFailure(value)
                checkPending = false
            }
        } else {
            // First run: value starts as the initial value and results is the list to fill.
            ResultChecks.throwIfFailure(value)
            value = accumulator
            items = sources.iterator()
            list = results
            checkPending = false
        }
        while (true) {
            if (checkPending) {
                // E.g. with start S, A pending and B not: A adds a coroutine and value becomes
                // A.process(); B reports false, so that value is kept and returned.
                if (value as Boolean) {
                    list.add(ItemCoroutine(item, null, 0))
                    accumulator = list
                    iterator = items
                    // current and state are cleared because the label 2 resume path never reads
                    // them.
                    current = null
                    state = null
                    label = 2
                    value = item!!.process()
                    if (value === suspended) {
                        return suspended
                    }
                } else {
                    value = previous
                }
            }
            // An empty sources list returns the initial value at once.
            if (!items.hasNext()) {
                return value
            }
            // Each element must be an AsyncItem, or the cast throws.
            item = items.next() as AsyncItem
            accumulator = list
            iterator = items
            current = item
            state = value
            label = 1
            val pending = item.isPending()
            if (pending === suspended) {
                return suspended
            }
            // Reached only when isPending returned without suspending, matching what the label 1
            // restore sets.
            previous = value
            value = pending
            checkPending = true
        }
    }
}
