/*
 * Read-only record exposing a title string and an untyped data map.
 */
package unnamed

interface DataRecord {

    val title: String

    val data: Map<*, *>

}
