package unnamed

/**
 * Source-retained marker.
 */
@Retention(AnnotationRetention.SOURCE)
@od7
annotation class SourceMarker3
