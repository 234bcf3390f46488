/*
 * Extends BaseSource with a method returning a display name string.
 */
package unnamed

interface NamedSource : BaseSource {

    fun getDisplayName(): String

}
