package unnamed;

/**
 * The crypto library's own output prefix types, which CodecHelper maps to and from PrefixTypeProto
 * and turns into the prefix of a key's output.
 */
public enum PrefixKind {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY,
    WITH_ID_REQUIREMENT
}
