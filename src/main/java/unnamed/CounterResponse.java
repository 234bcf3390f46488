package unnamed;

/**
 * Reply of VtexStoreService.getCounter: the home screen countdown banner settings.
 */
public class CounterResponse {
    /**
     * Null when the reply has no counter key; HomeFragment then clears the session counter.
     */
    public CounterResponse.Counter counter;

    /**
     * The countdown shown on the home screen.
     */
    public static class Counter {
        /**
         * Kept as text: Gson reads a JSON number or string into it unchanged.
         */
        String timestamp;
        String currentTimestamp;
        /**
         * False when the reply has no enabled key.
         */
        boolean enabled;

        public final String getTimestamp() {
            return this.timestamp;
        }

        public final String getCurrentTimestamp() {
            return this.currentTimestamp;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }
    }
}
