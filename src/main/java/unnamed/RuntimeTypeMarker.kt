/*
 * Documented class annotation; with no @Retention, Kotlin's default RUNTIME retention applies.
 */
package unnamed

@MustBeDocumented
@Target(AnnotationTarget.CLASS)
annotation class RuntimeTypeMarker
