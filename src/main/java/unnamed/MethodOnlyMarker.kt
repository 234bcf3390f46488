package unnamed

/** Marker on methods, kept in class files. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodOnlyMarker
