package unnamed;

/**
 * The builder of a LiteMessage, made from the message's default instance, which it starts from.
 */
public final class LiteMessageBuilder {

    private final LiteMessage defaultInstance;

    public LiteMessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
