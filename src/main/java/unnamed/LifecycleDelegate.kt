/*
 * Adapts either a DeepLinkHandler or a GeofenceHandler to LifecycleContract, reporting the CREATE
 * state and priority 0. The constructor used sets kind, and handleIntent branches on it: it
 * fetches the handler from the DependencyContainer, wraps the target in a TargetInvocationHandler
 * proxy, wraps that proxy in a HandlerInvocationHandler proxy, and calls the target's method
 * through the outer one.
 */
package unnamed

import android.app.Activity
import java.lang.reflect.Proxy

class LifecycleDelegate : LifecycleContract {
    // 0 handles deep links, 1 handles geofences
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val triggerState: LifecycleState

    constructor(fi: GeofenceHandler) {
        kind = 1
        target = fi
        triggerState = LifecycleState.CREATE
    }

    constructor(ds: DeepLinkHandler) {
        kind = 0
        target = ds
        triggerState = LifecycleState.CREATE
    }

    override fun getState(): LifecycleState = triggerState
    override fun getPriority(): Int = 0

    override fun getIsDeepLinkType() = kind == 0

    override fun handleIntent(activity: Activity) {
        when (kind) {
            // Deep-link kind does nothing when the activity has no intent; otherwise that same
            // intent is passed on to handleDeepLink.
            0 -> if (activity.intent != null) {
                val ds = target as DeepLinkHandler
                val handler = (DependencyProvider.container() as DependencyContainer).handler
                // The handler is wrapped twice and called through the outer proxy.
                val wrapped = Proxy.newProxyInstance(
                    ds.javaClass.classLoader, ds.javaClass.interfaces, TargetInvocationHandler(1, ds)
                ) as DeepLinkHandler
                val proxied = Proxy.newProxyInstance(
                    wrapped.javaClass.classLoader, wrapped.javaClass.interfaces, HandlerInvocationHandler(wrapped, handler)
                ) as DeepLinkHandler
                proxied.handleDeepLink(activity, activity.intent)
            }
            else -> {
                val fi = target as GeofenceHandler
                val handler = (DependencyProvider.container() as DependencyContainer).handler
                // Proxy.newProxyInstance implements only the interfaces the target's class
                // declares directly, so this cast, like the deep-link one, requires the handler
                // interface to be among them.
                val wrapped = Proxy.newProxyInstance(
                    fi.javaClass.classLoader, fi.javaClass.interfaces, TargetInvocationHandler(1, fi)
                ) as GeofenceHandler
                val proxied = Proxy.newProxyInstance(
                    wrapped.javaClass.classLoader, wrapped.javaClass.interfaces, HandlerInvocationHandler(wrapped, handler)
                ) as GeofenceHandler
                // Geofence kind ignores the activity and its intent, registering with a null
                // argument.
                proxied.register(null)
            }
        }
    }
}
