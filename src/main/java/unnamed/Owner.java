package unnamed;

/**
 * An owner a ReflectionMember can be moved to (setOwner).
 */
public interface Owner {
}
