package unnamed;

import java.util.List;

public interface StoreLocationSource extends ValueHolder2<List<StoreLocation>>, LifecycleCloseable {
    /**
     * close() is annotated to run on the ON_DESTROY lifecycle event.
     */
    @Override
    @i26(wv4.ON_DESTROY)
    void close();
}
