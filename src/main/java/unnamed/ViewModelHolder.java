/*
 * View model that holds a single observable state value. Its cleanup hook is final and does
 * nothing.
 */
package unnamed;

public class ViewModelHolder extends BaseViewModel {
    public final LiveValue state = new LiveValue();

    @Override
    public final void onCleared() {
    }
}
