/*
 * Annotation for value parameters, kept in class files, hidden from reflection.
 */
package unnamed

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class ParameterMarker
