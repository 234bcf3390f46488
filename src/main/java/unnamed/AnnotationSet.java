package unnamed;

/**
 * The annotations of a declaration as the reflection library holds them; InnerCopyTypeParameter
 * only hands them on, so its use shows no member.
 */
public interface AnnotationSet {
}
