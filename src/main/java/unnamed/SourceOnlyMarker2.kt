package unnamed

/** Source-retention marker that applies to no targets. */
@Retention(AnnotationRetention.SOURCE)
@Target()
@oe8
annotation class SourceOnlyMarker2
