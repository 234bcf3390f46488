/*
 * Checks that Firebase Performance is available by asking the default FirebaseApp for its
 * PerformanceService component.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

public final class PerformanceInitializer implements Initializer {
    public static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public final void checkInit() {
        try {
            // Looking up the service makes sure Firebase Performance is set up.
            PerfLogger serviceLogger = PerformanceService.logger;
            PerformanceService service = (PerformanceService) FirebaseApp.getInstance().get(PerformanceService.class);
        } catch (IllegalStateException e) {
            Object[] args = {e};
            PerfLogger perfLogger = logger;
            perfLogger.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", args);
        }
    }
}
