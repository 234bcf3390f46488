package unnamed

/**
 * Documented marker on annotation classes, kept in class files.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@od7
@oe8
@wo5
annotation class AnnotationMarker2
