/*
 * Module-internal class annotation with binary retention, invisible to runtime reflection.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
internal annotation class TypeMarker
