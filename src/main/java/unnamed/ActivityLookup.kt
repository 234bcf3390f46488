/*
 * Shares a weakly held Activity through a state flow that callers can suspend on.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

val activityHolder = MutableStateFlow<WeakReference<Activity>?>(null)

/**
 * Suspends until a reference is set; returns null if its Activity was already collected.
 */
suspend fun getActivity(): Activity? = (activityHolder.first { it != null } as WeakReference<Activity>?)?.get()
