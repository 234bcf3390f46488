package unnamed

/** Source-retained marker for type usages. */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
@od7
@oe8
annotation class TypeUseOnly
