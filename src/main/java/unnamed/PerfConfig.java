package unnamed;

/**
 * The performance library's settings (its sampling rates and limits), one for the process.
 */
public final class PerfConfig {

    private static PerfConfig instance;

    private PerfConfig() {
    }

    public static synchronized PerfConfig getInstance() {
        if (instance == null) {
            instance = new PerfConfig();
        }
        return instance;
    }
}
