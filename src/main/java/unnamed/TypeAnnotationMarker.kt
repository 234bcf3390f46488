/*
 * Class annotation kept in class files but not visible through reflection.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class TypeAnnotationMarker
