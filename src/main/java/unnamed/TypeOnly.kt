package unnamed

/** Source-retained marker for classes. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeOnly
