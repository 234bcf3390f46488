/*
 * View model that holds a single observable state value. Its cleanup hook is final and does
 * nothing.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ViewModelHolder extends ViewModel {
    public final MutableLiveData state = new MutableLiveData();

    @Override
    public final void onCleared() {
    }
}
