package unnamed

/** Source-retained marker for classes and functions. */
@od7
@oe8
@p02
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeOrMethod
