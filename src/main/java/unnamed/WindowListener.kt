/*
 * Internal interface with one method that receives an Android Window to act on.
 */
package unnamed

import android.view.Window

internal interface WindowListener {

    fun applyToWindow(window: Window)

}
