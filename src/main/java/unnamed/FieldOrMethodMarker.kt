/*
 * Annotation for fields and functions, kept in class files, hidden from reflection.
 */
package unnamed

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class FieldOrMethodMarker
