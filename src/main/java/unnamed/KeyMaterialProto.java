package unnamed;

/**
 * The key material types of the crypto library's key data as its serialized form names them, in
 * their declaration order (CodecHelper maps them by ordinal); UNRECOGNIZED stands for a number
 * this version doesn't know.
 */
public enum KeyMaterialProto {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE,
    UNRECOGNIZED
}
