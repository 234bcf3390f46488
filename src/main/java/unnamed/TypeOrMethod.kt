package unnamed

/** Source-retained marker for classes and functions. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeOrMethod
