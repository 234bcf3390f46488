/*
 * Maps MaterialType to MaterialTypeProto through one static switch.
 */
package unnamed;

/**
 * Converts a key's material type to the value the keyset message writes.
 */
public final class MaterialTypes {

    private MaterialTypes() {
    }

    public static MaterialTypeProto toProto(MaterialType type) {
        // Null is answered before the switch, which would throw NullPointerException on it.
        if (type == null) {
            return MaterialTypeProto.UNKNOWN_KEYMATERIAL;
        }
        switch (type) {
            case SYMMETRIC:
                return MaterialTypeProto.SYMMETRIC;
            case ASYMMETRIC_PRIVATE:
                return MaterialTypeProto.ASYMMETRIC_PRIVATE;
            case ASYMMETRIC_PUBLIC:
                return MaterialTypeProto.ASYMMETRIC_PUBLIC;
            // Only REMOTE falls here; any MaterialType without its own case would also become
            // REMOTE.
            default:
                return MaterialTypeProto.REMOTE;
        }
    }
}
