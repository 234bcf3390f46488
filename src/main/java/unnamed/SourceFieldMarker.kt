/*
 * Internal field annotation with source retention, absent from compiled classes.
 */
package unnamed

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
internal annotation class SourceFieldMarker
