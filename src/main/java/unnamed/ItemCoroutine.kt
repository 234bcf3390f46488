/*
 * Implements a no-argument suspend lambda as a state machine over label, where kind chooses the
 * work done on target. create builds a fresh instance bound to a given completion, invoke starts
 * that instance from label 0 with a Unit result, and invokeSuspend both starts and resumes it.
 * Setting label to 1 before the suspending call means a later resume goes straight to result
 * handling.
 */
package unnamed

/**
 * Suspend block without arguments: kind 0 calls [AsyncItem.finish], kind 1 runs a [SuspendAction].
 */
class ItemCoroutine(target: Any?, completion: Resumable?, kind: Int) : CoroutineLambda(1, completion), UnaryFunction {
    /**
     * 0 before the work starts, 1 once the suspending call has been made; any other value is an
     * error state.
     */
    @JvmField
    var label = 0
    @JvmField
    val kind: Int = kind
    @JvmField
    val target: Any? = target

    override fun create(completion: Resumable?): Resumable {
        return when (kind) {
            0 -> ItemCoroutine(target as AsyncItem?, completion, 0)
            else -> ItemCoroutine(target as SuspendAction?, completion, 1)
        }
    }

    override operator fun invoke(value: Any?): Any? {
        // The argument is the completion, not data: each call builds a new instance and runs it
        // from label 0.
        return (create(value as Resumable?) as ItemCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val i = label
                if (i != 0) {
                    if (i != 1) {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val item = target as AsyncItem
                    label = 1
                    if (item.finish() === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                var value = result
                val i = label
                if (i != 0) {
                    if (i == 1) {
                        ResultChecks.throwIfFailure(value)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwIfFailure(value)
                    val action = target as SuspendAction
                    label = 1
                    // The action's result, suspension marker included, is returned as is; after a
                    // resume the resumed value is returned once checked for failure.
                    value = action.invoke(this)
                }
                return value
            }
        }
    }
}
