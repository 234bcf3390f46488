package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

val activityHolder = w28<WeakReference<Activity>?>(ry9.a)

/**
 * Returns null when the holder is empty or the Activity was collected.
 */
suspend fun getActivity(): Activity? = (u8b.b(activityHolder, zo1(2, null, 1)) as WeakReference<Activity>?)?.get()
