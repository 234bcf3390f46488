package unnamed;

/**
 * Maps a class declaration to its MappedClass, or null for one it doesn't know.
 */
public interface ClassMapper {

    MappedClass map(ClassNode node);
}
