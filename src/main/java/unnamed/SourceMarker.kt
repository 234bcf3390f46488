/*
 * Internal source-retained annotation; with no @Target, Kotlin's default targets apply.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
internal annotation class SourceMarker
