/*
 * Internal type-use annotation kept only in source, dropped from compiled classes.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
internal annotation class TypeUseMarker
