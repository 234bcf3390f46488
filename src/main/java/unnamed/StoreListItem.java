package unnamed;

/**
 * One row of the store finder's store list (FindStoreResultConsumer builds them from StoreData):
 * the city shown above the name (empty outside Estado de México), the store's name, the store
 * itself and its distance from the customer, already formatted in km.
 */
public final class StoreListItem {

    public final String city;
    public final String name;
    public final StoreData store;
    public final String distance;
    /**
     * What the store has of the chosen size (the stock line of the store card), as the stock
     * request reports it; null until then.
     */
    public Object price;

    public StoreListItem(String city, String name, StoreData store, String distance) {
        this.city = city;
        this.name = name;
        this.store = store;
        this.distance = distance;
        if (store != null) {
            store.setDistance(distance);
        }
    }

    /** The store's id, which the stock request ("getStoreStock") names. */
    public final String getId() {
        return store.getId();
    }

    public final Object getPrice() {
        return price;
    }

    /** The heading of the store card: the store's name. */
    public final String getDetail() {
        return name;
    }

    public final StoreData getStore() {
        return store;
    }
}
