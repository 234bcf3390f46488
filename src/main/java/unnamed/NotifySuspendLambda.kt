/*
 * Records a manager value in ref.s, forwards key, then optionally posts an hn1.
 */
package unnamed

suspend fun notifySuspend(scope: af9, manager: qp1, key: Any?, notify: Boolean, ref: vz6) {
    ref.s = manager.c().b()
    scope.a(key)
    // A null key contributes hash 0.
    if (notify) manager.h.H1(hn1(key?.hashCode() ?: 0, ref.s, key))
}
