package unnamed;

/**
 * Carries the fragment a list row acts on (the checkout's DeliveryFragment for ClickHandler's
 * case 6).
 */
public final class HolderWrapper {

    public final Object fragment;

    public HolderWrapper(Object fragment) {
        this.fragment = fragment;
    }
}
