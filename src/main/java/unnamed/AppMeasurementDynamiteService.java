package unnamed;

/**
 * The analytics library's in-app measurement service as ActionRunnable kind 12 uses it: core is the
 * measurement core it works with, set when the service is initialized.
 */
public final class AppMeasurementDynamiteService {

    public MeasurementCore core;
}
