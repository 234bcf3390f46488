package unnamed;

/**
 * Reply of VtexStoreService.getNews. No code in the app reads it yet, so no fields are mapped.
 */
public class NewsResponse {
}
