/*
 * Nests annotations under one interface; RUNTIME retention keeps them visible to reflection, and
 * with no @Target each uses Kotlin's default targets.
 */
package unnamed

/** Five marker annotations with RUNTIME retention. */
interface RuntimeMarkers {
    @Retention(AnnotationRetention.RUNTIME)
    annotation class First

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Second

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Third

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Fourth

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Fifth
}
