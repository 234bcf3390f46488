/*
 * Looks up a string key and returns a LookupResult for it.
 */
package unnamed

interface StringLookup {

    fun lookup(key: String): LookupResult

}
