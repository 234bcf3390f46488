package unnamed

/** Marker on methods, kept in class files. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@od7
@oe8
annotation class MethodOnlyMarker
