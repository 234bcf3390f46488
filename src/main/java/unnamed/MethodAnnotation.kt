package unnamed

/**
 * FUNCTION-targeted annotation kept in class files.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class MethodAnnotation
