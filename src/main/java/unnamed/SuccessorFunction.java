package unnamed;

/**
 * The nodes one step on from a node of a graph (TypedHolder3: the mapped supertypes of a class).
 */
public interface SuccessorFunction {

    Iterable mapTargets(Object node);
}
