package unnamed;

/**
 * What ReflectionMember.getOwner hands back: the owner seen through its flags.
 */
public interface Flags {
}
