/*
 * Dispatches a named event with an optional JSON payload, given a Context.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

interface JsonEventHandler {

    fun dispatchEvent(context: Context, eventName: String, eventPayload: JSONObject?)
}
