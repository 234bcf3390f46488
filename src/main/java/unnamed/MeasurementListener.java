package unnamed;

import android.os.Bundle;

/**
 * Told of each analytics event logged (origin, name, parameters, time).
 */
public interface MeasurementListener {

    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
