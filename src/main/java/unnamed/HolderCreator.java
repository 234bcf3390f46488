package unnamed;

/**
 * The holder MultiTypeHandler's HolderFactory role makes: it only remembers that handler.
 */
public final class HolderCreator implements ViewHolderResult {

    public final MultiTypeHandler factory;

    public HolderCreator(MultiTypeHandler factory) {
        this.factory = factory;
    }

    @Override
    public Object getFactory() {
        return factory;
    }
}
