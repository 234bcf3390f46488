/*
 * Module-internal function annotation, kept in class files, hidden from reflection.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
internal annotation class MethodLevelMarker
