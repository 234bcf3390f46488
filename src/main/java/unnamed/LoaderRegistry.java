package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The registry of model loaders of an image pipeline: each entry says which factory loads a model
 * class into a data class. build gives a loader of the first factory registered for the pair
 * (null when none), and the decoder turns loaded data into the result.
 */
public final class LoaderRegistry {

    public final Context context;
    public final Object factory;
    public final Object decoder;
    private final List<Object[]> entries = new ArrayList<>();

    public LoaderRegistry(Context context, Object factory, Object decoder) {
        this.context = context;
        this.factory = factory;
        this.decoder = decoder;
    }

    public LoaderRegistry() {
        this(null, null, null);
    }

    public void append(Class modelClass, Class dataClass, LoaderFactory loaderFactory) {
        entries.add(new Object[]{modelClass, dataClass, loaderFactory});
    }

    public DataLoader build(Class modelClass, Class dataClass) {
        for (Object[] entry : entries) {
            if (((Class) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) entry[1])) {
                return ((LoaderFactory) entry[2]).createLoader(this);
            }
        }
        return null;
    }
}
