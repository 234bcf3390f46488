/*
 * A member-less runtime annotation for type uses and type parameters, documented, and marked with
 * the Deprecation, Metadata, Api, Visibility and Lifecycle annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DeprecationAnnotation
@MetadataAnnotation
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@ApiAnnotation
@VisibilityAnnotation
@LifecycleAnnotation
public @interface TypeQualifierAnnotation {
}
