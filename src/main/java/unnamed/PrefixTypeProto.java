package unnamed;

/**
 * The output prefix types of a key as the crypto library's serialized form names them, in their
 * declaration order (CodecHelper maps them by ordinal); UNRECOGNIZED stands for a number this
 * version doesn't know.
 */
public enum PrefixTypeProto {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY,
    WITH_ID_REQUIREMENT,
    UNRECOGNIZED
}
