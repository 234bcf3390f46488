package unnamed;

/**
 * Told the answer of a measurement request (ActionRunnable kind 12): the value, or null when the
 * service could not give one.
 */
public interface MeasurementCallback {

    void onResult(String value);
}
