/*
 * Constructor-only annotation, kept in class files, hidden from reflection.
 */
package unnamed

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ConstructorMarker
