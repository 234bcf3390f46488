package unnamed;

/**
 * Member-less supertype: of the generated message ProtoMessage (its message-or-builder side) and of ReflectionMember.
 */
public interface Member {
}
