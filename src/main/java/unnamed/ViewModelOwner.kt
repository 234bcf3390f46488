package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

interface ViewModelOwner {

    val defaultViewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Defaults to CreationExtras.Empty unless an implementer overrides this property.
     */
    val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}
