package unnamed;

/**
 * The factory part of a loader registry, told apart by kind (TypedHolder3 tag 15 passes 21).
 */
public final class VariantFactory {

    public final int kind;

    public VariantFactory(int kind) {
        this.kind = kind;
    }
}
