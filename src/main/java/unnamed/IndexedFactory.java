package unnamed;

/**
 * The builders of several lite messages, which R8 merged into one class: kind tells whose (14 is
 * MessageLite's), and a builder starts from its message's default instance.
 */
public final class IndexedFactory {

    public final int kind;
    private final GeneratedLiteBase defaultInstance;

    public IndexedFactory(int kind, GeneratedLiteBase defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
    }
}
