package unnamed;

/**
 * An update held back until a later pass (DispatchRunnable kind 9 applies it).
 */
public interface DeferredUpdate {

    void apply();
}
