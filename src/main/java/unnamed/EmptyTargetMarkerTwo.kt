/*
 * Binary-retained annotation passing its empty target list through the named argument.
 */
package unnamed

@Target(allowedTargets = [])
@Retention(AnnotationRetention.BINARY)
annotation class EmptyTargetMarkerTwo
