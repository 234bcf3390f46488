package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/** Marker interface extending multiple supertypes. */
interface ScopedFlow<T> : CoroutineScope, SendChannel<T>
