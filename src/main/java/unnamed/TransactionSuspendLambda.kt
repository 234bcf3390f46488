/*
 * Runs block on gn's value, or inside an IMMEDIATE transaction that touches Room's invalidation
 * tracker before and after when gn.c() is false.
 */
package unnamed

import androidx.room.RoomDatabase

suspend fun transaction(immediate: Boolean, database: RoomDatabase, block: ComputeValue, gn: gn8): Any? {
    if (!immediate) {
        // Throws ClassCastException unless gn is a kw6.
        return block((gn as kw6).b())
    }
    // Sync invalidation state before starting a transaction outside an open one.
    if (!gn.c()) {
        database.invalidationTracker.c()
    }
    val result = gn.d(fn8.IMMEDIATE, om1(null, block, 0))
    if (!gn.c()) {
        val invalidationTracker = database.invalidationTracker
        invalidationTracker.c.c(invalidationTracker.f, invalidationTracker.g)
    }
    return result
}
