package unnamed

/** Source-retained marker on class + ANNOTATION_CLASS. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class TypeOrAnnotation
