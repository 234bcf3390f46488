package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The shell's view model, kept on the session (SessionManager.viewModel) so that other screens
 * reach it. state is a change signal: a screen posts to it after it changed what the shell's
 * toolbar reads from the session (the notification count), and NavigationActivity redraws.
 */
public class SharedViewModel extends ViewModel {

    public final MutableLiveData<Object> state = new MutableLiveData<>();
}
