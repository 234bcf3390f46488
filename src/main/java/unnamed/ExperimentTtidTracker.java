/*
 * Lazily created singleton that identifies one experiment by supplying its class name and
 * experiment name to ExperimentBase.
 */
package unnamed;

public final class ExperimentTtidTracker extends ExperimentBase {
    public static ExperimentTtidTracker instance;

    /**
     * The first call creates the instance under the class lock, and every later call returns that
     * same object.
     */
    public static synchronized ExperimentTtidTracker getInstance() {
        ExperimentTtidTracker experimentTtidTracker;
        synchronized (ExperimentTtidTracker.class) {
            if (instance == null) {
                instance = new ExperimentTtidTracker();
            }
            experimentTtidTracker = instance;
        }
        return experimentTtidTracker;
    }

    @Override // unnamed.ExperimentBase
    public final String getExperimentClassName() {
        return "com.google.firebase.perf.ExperimentTTID";
    }

    @Override // unnamed.ExperimentBase
    public final String getExperimentName() {
        return "experiment_app_start_ttid";
    }
}
