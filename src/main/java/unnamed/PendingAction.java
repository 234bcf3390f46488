package unnamed;

/**
 * An action posted to run later (DispatchRunnable kind 6 runs it).
 */
public interface PendingAction {

    void execute();
}
