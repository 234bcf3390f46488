/*
 * Internal binary-retained class annotation declared the same way as TypeMarker.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
internal annotation class TypeMarkerSecondary
