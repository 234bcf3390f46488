package unnamed;

/**
 * A performance-monitoring experiment: the class whose presence turns it on and its flag name
 * (ExperimentTtidTracker).
 */
public abstract class ExperimentBase {
    public abstract String getExperimentClassName();

    public abstract String getExperimentName();
}
