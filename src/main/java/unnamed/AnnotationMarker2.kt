package unnamed

/**
 * Documented marker on annotation classes, kept in class files.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class AnnotationMarker2
