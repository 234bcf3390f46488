package unnamed

/**
 * Source-retained marker.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SourceMarker3
