package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData that starts with a value (ZoomController's zoom, which observers read at once).
 */
public final class LiveValue extends MutableLiveData<Object> {

    public LiveValue(Object value) {
        super(value);
    }
}
