/*
 * Meta-annotation for annotation classes; binary retention keeps it in class files but hidden from
 * reflection.
 */
package unnamed

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AnnotationMarker
