package unnamed;

/**
 * The material type as the keyset message writes it: the numbers are those of the wire format.
 */
public enum MaterialTypeProto {
    UNKNOWN_KEYMATERIAL(0), SYMMETRIC(1), ASYMMETRIC_PRIVATE(2), ASYMMETRIC_PUBLIC(3), REMOTE(4);

    public final int number;

    MaterialTypeProto(int number) {
        this.number = number;
    }
}
