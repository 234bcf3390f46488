/*
 * Implements ValueCollector.emit as a hand-written suspend state machine that maps each incoming
 * value and forwards it to a downstream collector. The constructor used fixes kind, and emit
 * branches on it, each branch with its own continuation frame type. A frame's label records
 * progress: 0 on first entry, 1 once the delegate's emit has been called, so a resume only checks
 * for failure and finishes.
 */
package unnamed

/**
 * Kind 0 forwards the value of each [DataStoreSuccess] and rethrows the cause of a
 * [DataStoreFailure]; kind 1 forwards the string stored under [PreferenceKeys.NAME]
 * wrapped in a [StringValue].
 */
class DataStoreFlowCollector : ValueCollector {
    /**
     * 1 from the constructor taking a TransformTag, 0 from the single-argument one; it never
     * changes afterwards.
     */
    @JvmField
    val kind: Int
    /**
     * Receives each mapped value; when its emit returns the suspension marker, this emit returns
     * that marker too.
     */
    @JvmField
    val delegate: ValueCollector

    constructor(delegate: ValueCollector, tag: TransformTag) {
        kind = 1
        this.delegate = delegate
    }

    constructor(delegate: ValueCollector) {
        kind = 0
        this.delegate = delegate
    }

    override fun emit(value: Any?, continuation: Resumable?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // A frame whose label has the Int.MIN_VALUE bit set is reused after clearing that
                // bit, e.g. Int.MIN_VALUE + 1 becomes 1 and takes the resume branch; otherwise a
                // new frame wraps the caller's continuation.
                var frame: UnwrapContinuation? = null
                if (continuation is UnwrapContinuation) {
                    val flags = continuation.label
                    if ((flags and Int.MIN_VALUE) != 0) {
                        continuation.label = flags - Int.MIN_VALUE
                        frame = continuation
                    }
                }
                if (frame == null) {
                    frame = UnwrapContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfFailure(result)
                        return outcome
                    }
                    // Any label other than 0 or 1 is an invalid state.
                    StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.throwIfFailure(result)
                    // A null value passes this cast but matches none of the checks below, so it
                    // reaches the unreachable call.
                    val state = value as DataStoreResult?
                    if (state is DataStoreFailure) {
                        throw state.cause
                    }
                    if (state is DataStoreSuccess) {
                        val data = state.value
                        // Set before delegating so that a resume after suspension enters the label
                        // 1 branch instead of forwarding the value again.
                        frame.label = 1
                        if (delegate.emit(data, frame) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    }
                    // Uninitialized and closed states are reported as errors rather than
                    // forwarded.
                    if (state is DataStoreUninitialized || state is DataStoreClosed) {
                        StateErrors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    } else {
                        DataStoreLogger.unreachable()
                    }
                }
                return null
            }
            else -> {
                var frame: MapContinuation? = null
                if (continuation is MapContinuation) {
                    val flags = continuation.label
                    if ((flags and Int.MIN_VALUE) != 0) {
                        continuation.label = flags - Int.MIN_VALUE
                        frame = continuation
                    }
                }
                if (frame == null) {
                    frame = MapContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwIfFailure(result)
                    } else {
                        StateErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The value must be QueryParams, and the entry under NAME must be a String or
                    // null; a null entry is wrapped as null.
                    val qp = value as QueryParams
                    val mapped = StringValue(qp.get(PreferenceKeys.NAME) as String?)
                    frame.label = 1
                    if (delegate.emit(mapped, frame) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
