package unnamed

/**
 * FUNCTION-targeted annotation kept in class files.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@od7
@oe8
annotation class MethodAnnotation
