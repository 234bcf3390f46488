package unnamed;

/**
 * Reply of validateVersion: whether this app version must be updated before use.
 */
public class VersionResponse {
    boolean success;
    VersionResponse.Data data;

    public final boolean isSuccess() {
        return this.success;
    }

    public final VersionResponse.Data getData() {
        return this.data;
    }

    public static class Data {
        boolean updateRequired;

        public final boolean isUpdateRequired() {
            return this.updateRequired;
        }
    }
}
