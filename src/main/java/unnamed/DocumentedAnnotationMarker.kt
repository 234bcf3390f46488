/*
 * Documented meta-annotation for annotation classes, kept in binaries, invisible to reflection.
 */
package unnamed

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class DocumentedAnnotationMarker
