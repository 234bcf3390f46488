package unnamed;

import java.util.List;

/**
 * Reply of getUsoCfdi: the CFDI uses offered on an invoice request. Disabled entries are kept in
 * the list but not offered.
 */
public class CfdiTopicsResponse {
    List<CfdiTopicsResponse.Topic> topics;

    public final List<CfdiTopicsResponse.Topic> getTopics() {
        return this.topics;
    }

    public static class Topic {
        String name;
        boolean enabled;

        public final String getName() {
            return this.name;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }
    }
}
