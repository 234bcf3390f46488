package unnamed

/** Source-retained marker for type usages. */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeUseOnly
