package unnamed;

/**
 * Told when a state of the store finder's state list is picked; the finder then looks up that
 * state's stores.
 */
public interface StoreSelectListener {
    void selectStore(CatalogoEstadosResponse.ViewState state);
}
