package unnamed;

/**
 * Settings of the measurement service, each with its default; get(null) gives the default and a
 * non-null argument takes its place.
 */
public final class MeasurementFlags {

    /** How long a ServiceClient waits before it retries a connection that answered 7777. */
    public static final Flag retryDelayMillis = new Flag(5000L);

    private MeasurementFlags() {
    }

    public static final class Flag {

        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
