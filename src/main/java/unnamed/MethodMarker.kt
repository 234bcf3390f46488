/*
 * Module-internal function annotation with binary retention, declared like MethodLevelMarker.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
internal annotation class MethodMarker
