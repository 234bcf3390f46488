package unnamed;

import android.content.res.Resources;

/**
 * A loader that turns a resource (an Android resource id, an asset path or a cached model) into
 * data through a delegate loader. The resources and delegate are those of the resource-id role;
 * the asset and cache loaders extend it and leave them null.
 */
public class ResourceLoader implements DataLoader {

    public final Resources resources;
    public final Object delegate;

    public ResourceLoader(Resources resources, Object delegate) {
        this.resources = resources;
        this.delegate = delegate;
    }

    protected ResourceLoader() {
        this(null, null);
    }
}
