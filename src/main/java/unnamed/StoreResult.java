package unnamed;

/**
 * A size found in stores by the find-in-store sheet: query is the size text ("Talla: 26").
 */
public final class StoreResult {

    private final String query;

    public StoreResult(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
