/*
 * Builds a shared KeyParameters constant once, when the class loads.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final KeyParameters CONFIG;

    static {
        KeyParameters config = null;
        try {
            KeyParametersBuilder builder = KeyParameters.builder();
            builder.setKeySizeBytes(64);
            builder.variant = OutputVariant.NO_PREFIX;
            config = builder.build();
        } catch (Exception e) {
            // If wrap returns instead of throwing, CONFIG is left null.
            ThrowHelper.wrap(e);
        }
        CONFIG = config;
    }
}
