package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvabex.app.Main.ui.home.HomeBannerDao;
import com.cyvabex.app.Main.ui.home.HomeBannerRoomDatabase;
import com.cyvabex.app.Main.ui.home.HomeBannerSyncCallback;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import java.util.List;

/**
 * The home tab's data, kept in NavigationActivity's store so every banner fragment of the tab
 * shares it. On creation it asks the store for the home page ("getHomePage"); the reply replaces
 * the banners kept in the home-banner database, and banners, a LiveData of that table, then hands
 * HomeFragment the new list. Each banner fragment loads its own block from the database by id.
 * A tap on a banner item, a slider heading or the active order is put into selectedItem,
 * selectedBanner or selectedOrder, which HomeFragment observes to open what was tapped; counter
 * carries the countdown of the latest "getCounter" reply to the counter banners.
 */
public class BannerLoader extends AndroidViewModel {

    /** Null only when the database could not be opened; the home then shows no banners. */
    public final HomeBannerDao dao;
    /** Every stored banner, in the home page's order. */
    public final LiveData<List<HomeBanner>> banners;
    public final MutableLiveData<BannerItem> selectedItem = new MutableLiveData<>();
    public final MutableLiveData<HomeBanner> selectedBanner = new MutableLiveData<>();
    public final MutableLiveData<Order> selectedOrder = new MutableLiveData<>();
    public final MutableLiveData<CounterResponse.Counter> counter = new MutableLiveData<>();

    @SuppressWarnings("unchecked")
    public BannerLoader(Application application) {
        super(application);
        HomeBannerDao bannerDao = null;
        try {
            bannerDao = HomeBannerRoomDatabase.getDatabase(application).homeBannerDao();
        } catch (Exception e) {
            e.getMessage();
        }
        this.dao = bannerDao;
        this.banners = bannerDao != null ? (LiveData<List<HomeBanner>>) bannerDao.getAll() : new MutableLiveData<>();
        refresh();
    }

    /**
     * Asks the store for the home page. The reply goes to a HomeBannerSyncCallback, which clears
     * the stored banners and stores the new ones in the reply's order.
     */
    public final void refresh() {
        if (dao == null || AppConfig.getInstance() == null) {
            return;
        }
        SessionManager session = SessionManager.getInstance(getApplication());
        HomeBannerSyncCallback callback = new HomeBannerSyncCallback();
        callback.bannerDao = dao;
        ApiCallUtil.enqueue(AppConfig.getInstance().service.getHomepageLayout(session.apiKey, "lightsoft", session.token), "mainAPI", "getHomePage", callback);
    }

    /**
     * The stored banner with this id (the "homebanner_id" a banner fragment gets), refreshed
     * whenever the stored banners change; null while the id is not stored.
     */
    @SuppressWarnings("unchecked")
    public final LiveData<HomeBanner> loadBanner(String id) {
        if (dao == null) {
            return new MutableLiveData<>();
        }
        return (LiveData<HomeBanner>) dao.getBannerByName(id);
    }

    /** A banner item was tapped: HomeFragment opens what it links to. */
    public final void load(BannerItem item) {
        selectedItem.setValue(item);
    }

    /** A slider heading was tapped: HomeFragment runs the banner's search. */
    public final void select(HomeBanner banner) {
        selectedBanner.setValue(banner);
    }
}
