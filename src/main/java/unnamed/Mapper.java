package unnamed;

/**
 * Maps one Transform to its result (ObfuscatedHolder hands it to the ComputeValue it holds).
 */
public interface Mapper {

    Object transform(Transform transform);
}
