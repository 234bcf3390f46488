package unnamed

/** Documented marker on classes and methods, kept in class files. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@od7
@oe8
@wo5
annotation class TypeOrMethodMarker
