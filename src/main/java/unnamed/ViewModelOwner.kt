package unnamed

interface ViewModelOwner {

    val defaultViewModelProviderFactory: s59

    /**
     * Defaults to gk1.b unless an implementer overrides this property.
     */
    val defaultViewModelCreationExtras: ik1
        get() = gk1.b
}
