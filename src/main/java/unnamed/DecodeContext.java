package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * What a decode job of the image library knows of its request: where it runs (environment), the
 * transformation for each resource class, and the ways found of loading the request's data.
 */
public final class DecodeContext {

    public final DecodeEnvironment environment;
    private final Map<Class, ResourceTransformer> transformers;
    private final ArrayList fetchRequests;

    public DecodeContext(DecodeEnvironment environment, Map<Class, ResourceTransformer> transformers, ArrayList fetchRequests) {
        this.environment = environment;
        this.transformers = transformers;
        this.fetchRequests = fetchRequests;
    }

    /** The transformation for the class or the nearest superclass that has one; null if none. */
    public ResourceTransformer getTransformer(Class resourceClass) {
        for (Class type = resourceClass; type != null; type = type.getSuperclass()) {
            ResourceTransformer transformer = transformers.get(type);
            if (transformer != null) {
                return transformer;
            }
        }
        return null;
    }

    public ArrayList getFetchRequests() {
        return fetchRequests;
    }
}
