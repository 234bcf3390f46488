package unnamed;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleProvider {
    /**
     * Narrows the return type to LifecycleTracker for callers of this interface.
     */
    @Override
    LifecycleTracker getLifecycle();
}
