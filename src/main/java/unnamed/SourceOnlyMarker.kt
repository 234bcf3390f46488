/*
 * Internal annotation that exists only in source, with default Kotlin targets.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
internal annotation class SourceOnlyMarker
