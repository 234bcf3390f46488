/*
 * Binary-retained annotation whose @Target lists no element kinds at all.
 */
package unnamed

@Target()
@Retention(AnnotationRetention.BINARY)
annotation class EmptyTargetMarker
