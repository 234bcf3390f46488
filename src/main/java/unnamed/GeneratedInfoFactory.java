package unnamed;

/**
 * The InfoFactory for classes generated with their own info: it knows none by itself, so it
 * answers null and the next factory of a MergedFactory is asked.
 */
public final class GeneratedInfoFactory implements InfoFactory {

    public static final GeneratedInfoFactory INSTANCE = new GeneratedInfoFactory();

    private GeneratedInfoFactory() {
    }

    @Override
    public Object infoFor(Class messageClass) {
        return null;
    }
}
