package unnamed;

/**
 * What a key's material is: a symmetric key, a private or public asymmetric key, or material
 * kept elsewhere.
 */
public enum MaterialType {
    SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}
