package unnamed;

/**
 * A loader that answers from a model cache, keyed by the model.
 */
public final class CachingLoader extends ResourceLoader {

    public final ModelCache cache;

    public CachingLoader(ModelCache cache) {
        this.cache = cache;
    }
}
