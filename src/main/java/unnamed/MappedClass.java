package unnamed;

/**
 * A class declaration as a ClassMapper gives it back: the declaration and its name.
 */
public final class MappedClass {

    public final ClassNode node;
    public final String name;

    public MappedClass(ClassNode node, String name) {
        this.node = node;
        this.name = name;
    }
}
