/*
 * Exposes two read-only strings: a label and a value.
 */
package unnamed

interface ValueHolder {

    val label: String

    val value: String
}
