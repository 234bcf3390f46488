package unnamed;

/**
 * Tells DataStoreFlowCollector's constructor to map the preferences to their name (kind 1); the
 * collector doesn't keep it, so its use shows no member.
 */
public interface TransformTag {
}
