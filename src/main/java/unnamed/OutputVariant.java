package unnamed;

/**
 * How a key's output is prefixed: with the key id (TINK, CRUNCHY, LEGACY) or not at all.
 */
public enum OutputVariant {
    TINK,
    CRUNCHY,
    LEGACY,
    NO_PREFIX
}
