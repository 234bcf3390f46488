/*
 * Maps a TransformInput to a nullable value of type T.
 */
package unnamed

interface ResultProvider<T> {

    fun transform(fis: TransformInput): T?
}
