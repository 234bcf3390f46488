package unnamed;

@ScopeAnnotation
@QualifierAnnotation
interface AnnotatedMarker {
}
