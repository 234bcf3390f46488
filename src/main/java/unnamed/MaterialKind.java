package unnamed;

/**
 * The crypto library's own key material types, which CodecHelper maps to and from KeyMaterialProto.
 */
public enum MaterialKind {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
