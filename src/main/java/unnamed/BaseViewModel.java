package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The ViewModel that the biometric prompt's EventViewModel extends; it adds nothing to the
 * library's ViewModel.
 */
public abstract class BaseViewModel extends ViewModel {
}
