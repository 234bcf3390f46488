package unnamed;

import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * The store locator's view model: asks the store's server for its stores (all of them for an
 * empty query, else those whose name, address or city hold the text) and hands the reply to the
 * repository, whose liveStores the screen observes. An error or failure hands on an empty list,
 * so the screen's loading ends either way.
 */
public class StoresViewModel extends ViewModel implements ApiCallback {

    public final StoreRepository repository;

    public StoresViewModel(StoreRepository repository) {
        this.repository = repository;
    }

    /**
     * What StoresFragment's factory hands over (ViewModelFactory kind 2): a DispatchAdapter whose
     * target is the new repository.
     */
    public StoresViewModel(DispatchAdapter source) {
        this((StoreRepository) source.target);
    }

    public void loadStores(String query) {
        SessionManager session = SessionManager.getInstance();
        JsonObject body = new JsonObject();
        body.addProperty("query", query == null ? "" : query);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.searchStores(session.apiKey, session.token, "vtex", body), "mainAPI", "getStores", this);
    }

    @Override
    public void success(String api, String method, Object response) {
        ArrayList<StoreData> stores = (ArrayList<StoreData>) ((Response<?>) response).body();
        repository.setStores(stores != null ? stores : new ArrayList<>());
    }

    @Override
    public void error(String api, String method, Object response, String errorBody) {
        repository.setStores(new ArrayList<>());
    }

    @Override
    public void failure(String api, String method, String message) {
        repository.setStores(new ArrayList<>());
    }
}
