/*
 * Single-method contract for restoring from a Bundle alongside a BaseException.
 */
package unnamed

import android.os.Bundle

interface StateRestorer {

    fun restoreState(savedState: Bundle, exception: BaseException)
}
