package unnamed

/**
 * Method retention (BINARY) that keeps the annotation in the class file but
 * not at runtime, so it survives compilation but isn't visible to reflection.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class MethodTag
