package unnamed;

/**
 * Parameters of a key: its size in bytes and its output variant (ConfigHolder.CONFIG is a 64-byte
 * key without prefix).
 */
public final class KeyParameters {
    public final int keySizeBytes;
    public final OutputVariant variant;

    public KeyParameters(int keySizeBytes, OutputVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public static KeyParametersBuilder builder() {
        return new KeyParametersBuilder();
    }

    public final boolean hasIdRequirement() {
        return this.variant != OutputVariant.NO_PREFIX;
    }
}
