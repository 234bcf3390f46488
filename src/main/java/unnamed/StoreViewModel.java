package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The store list of the "find it in a store" panel. NavigationActivity makes it in its own store
 * so that FindStoreFragment (shown over product detail) and the shell share it. query asks the
 * store's server for the stores of a state ("" for all of them) and publishes the list in
 * repository.holder; a failed request publishes an empty list.
 */
public class StoreViewModel extends ViewModel {

    public final Repository repository = new Repository();

    public void query(String state) {
        SessionManager session = SessionManager.getInstance();
        JsonObject body = new JsonObject();
        body.addProperty("query", state == null ? "" : state);
        AppConfig.getInstance().service.searchStores(session.apiKey, session.token, "cyvabex", body)
                .enqueue(new Callback<ArrayList<StoreData>>() {
                    @Override
                    public void onResponse(Call<ArrayList<StoreData>> call, Response<ArrayList<StoreData>> response) {
                        ArrayList<StoreData> stores = response.isSuccessful() ? response.body() : null;
                        repository.holder.postValue(stores != null ? stores : new ArrayList<StoreData>());
                    }

                    @Override
                    public void onFailure(Call<ArrayList<StoreData>> call, Throwable t) {
                        repository.holder.postValue(new ArrayList<StoreData>());
                    }
                });
    }

    /** Where the last store list is published. */
    public static final class Repository {
        public final MutableLiveData<ArrayList<StoreData>> holder = new MutableLiveData<>();
    }
}
