/*
 * Documented meta-annotation for annotation classes, stored in class files, not visible to
 * reflection.
 */
package unnamed

@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AnnotationTargetMarker
