/*
 * Extends BaseProvider with one method returning a Class of any type.
 */
package unnamed

interface ClassProvider : BaseProvider {

    fun getModelClass(): Class<*>

}
