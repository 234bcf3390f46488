/*
 * Single callback receiving an Activity and the Intent to handle.
 */
package unnamed

import android.app.Activity
import android.content.Intent

interface DeepLinkHandler {

    fun handleDeepLink(activity: Activity, intent: Intent)

}
