/*
 * Declares a memberless annotation, documented, kept at runtime and marked VisibilityMarker.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@VisibilityMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface VisibilityAnnotation {
}
