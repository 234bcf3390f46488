/*
 * Declares two getters, each returning a cz1 value.
 */
package unnamed

interface DualSource {
    fun getFirst(): cz1
    fun getSecond(): cz1
}
