package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of VtexStoreService.getNews: the store's news and event notices, newest first, as
 * NotificationsActivity lists them. Each item passes whole to NotificationDetailActivity.
 */
public class NewsResponse {
    List<NewsResponse.Item> items;

    /** Null when the reply has no items key. */
    public final List<NewsResponse.Item> getItems() {
        return this.items;
    }

    /** One notice: a news item or an event ("Noticia" / "Evento"). */
    public static class Item implements Serializable {
        String id;
        String type;
        String title;
        /** As the server writes it, for example "2026-12-01". */
        String date;
        String summary;
        String body;
        /** Null or empty when the notice has no picture. */
        String imageUrl;

        public final String getId() {
            return this.id;
        }

        public final String getType() {
            return this.type;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getDate() {
            return this.date;
        }

        public final String getSummary() {
            return this.summary;
        }

        public final String getBody() {
            return this.body;
        }

        public final String getImageUrl() {
            return this.imageUrl;
        }
    }
}
