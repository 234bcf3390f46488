/*
 * Documented annotation, retained in class files, declaring an empty @Target list.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class DocumentedEmptyMarker
