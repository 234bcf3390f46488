package unnamed;

/**
 * The packages of Kotlin's own classes that ClassIds builds ids in: the base package, which also
 * holds the primitive types, and the collections; ARRAY_CLASS is kotlin.Array, whose short name
 * the primitive arrays' names end with.
 */
public final class ClassIdConstants {

    public static final FqName BASE_PACKAGE = new FqName("kotlin");
    public static final FqName COLLECTIONS_PACKAGE = BASE_PACKAGE.child(Name.of("collections"));
    public static final FqName PRIMITIVES_PACKAGE = BASE_PACKAGE;
    public static final ClassId ARRAY_CLASS = new ClassId(BASE_PACKAGE, Name.of("Array"));

    private ClassIdConstants() {
    }
}
