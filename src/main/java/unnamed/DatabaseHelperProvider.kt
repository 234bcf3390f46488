/*
 * Internal interface exposing a single read-only SupportSQLiteOpenHelper.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper

internal interface DatabaseHelperProvider {
    val openHelper: SupportSQLiteOpenHelper
}
