package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The store list of the store finder: the stores the last search returned (setStores, from the
 * searchStores reply) published in holder, which the finder watches. Work that must not run on
 * the main thread goes to executors.background.
 */
public final class StoreRepository {

    public final MutableLiveData<ArrayList> holder = new MutableLiveData<>();
    public final StoreRepository.AppExecutors executors = new StoreRepository.AppExecutors();

    public final void setStores(ArrayList stores) {
        holder.postValue(stores != null ? stores : new ArrayList());
    }

    /** The threads the repository's work runs on. */
    public static final class AppExecutors {
        public final Executor background = Executors.newSingleThreadExecutor();
    }
}
