package unnamed;

import java.util.List;

/**
 * Reply of getZendeskFormType: the contact topics of one form scope ("publico" or "privado").
 */
public class ZenDeskTopicsResponse {
    ZenDeskTopicsResponse.Data data;

    public final ZenDeskTopicsResponse.Data getData() {
        return this.data;
    }

    public static class Data {
        List<ZenDeskTopic> topics;

        public final List<ZenDeskTopic> getTopics() {
            return this.topics;
        }
    }
}
