/*
 * A member-less runtime annotation for type uses and type parameters, documented, and itself
 * marked with MetadataAnnotation and ApiAnnotation.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@MetadataAnnotation
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@ApiAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeParameterAnnotation {
}
