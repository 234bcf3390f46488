package unnamed

/** Documented marker on methods, kept in class files. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@od7
@oe8
@wo5
annotation class MethodMarker2
