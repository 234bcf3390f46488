package unnamed

/** Source-retention marker that applies to no targets. */
@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class SourceOnlyMarker2
