/*
 * Repeatable function annotation, kept in class files but not reflectively visible.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@Repeatable
annotation class MethodAnnotationMarker
