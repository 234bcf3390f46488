package unnamed

/** Source-retained marker for classes. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@od7
@oe8
annotation class TypeOnly
