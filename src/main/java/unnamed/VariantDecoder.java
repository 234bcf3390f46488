package unnamed;

/**
 * The decoder part of a loader registry, told apart by kind (TypedHolder3 tag 15 passes 20).
 */
public final class VariantDecoder {

    public final int kind;

    public VariantDecoder(int kind) {
        this.kind = kind;
    }
}
