package unnamed

/** Documented marker on classes and methods, kept in class files. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class TypeOrMethodMarker
