package unnamed

import androidx.lifecycle.Lifecycle

interface LifecycleOwner {

    /**
     * Implementers must supply a Lifecycle, since no default is given.
     */
    val lifecycle: Lifecycle
}
