package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The store finder's stock query: the "getStoreStock" reply goes to holder (an ApiCallback) and
 * is published in repository.holder, a MutableLiveData that the finder watches. Both are the
 * source its factory (ViewModelFactory.source) was given.
 */
public final class StockSession extends ViewModel {

    public final ObfuscatedHolder repository;
    public final ObfuscatedHolder holder;

    public StockSession(ObfuscatedHolder source) {
        this.repository = source;
        this.holder = source;
    }
}
