/*
 * Internal meta-annotation for annotation classes, discarded at compilation by source retention.
 */
package unnamed

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.SOURCE)
internal annotation class SourceAnnotationMarker
