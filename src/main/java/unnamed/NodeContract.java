package unnamed;

/**
 * Member-less contract of the flagged library nodes (BaseFlaggedNode).
 */
public interface NodeContract {
}
