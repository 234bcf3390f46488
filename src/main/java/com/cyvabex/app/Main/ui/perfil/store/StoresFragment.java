/*
 * Store locator screen that lists nearby and favourite stores and offers a store search.
 * onCreateView builds the views. If fine location is already granted, it starts network location
 * updates and binds StoresViewModel; otherwise it requests permissions with code 101 and
 * onRequestPermissionsResult continues from there. setupViewModel gets the view model from the
 * activity's store, shows the loading indicator, observes the repository's liveStores through a
 * ResponseHandler and asks for stores with an empty query. sortStores and showStores sort and
 * display the stores list. onResume checks the permissions again and makes the activity's bottom
 * navigation visible.
 */
package com.cyvabex.app.Main.ui.perfil.store;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.CloseClickListener;
import unnamed.ClickDispatcher2;
import unnamed.DispatchAdapter;
import unnamed.EcommerceTracker;
import com.google.android.gms.location.LocationServices;
import unnamed.FavoritesAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import unnamed.ItemFactory;
import com.google.android.gms.tasks.Task;
import unnamed.LocationListener2;
import unnamed.ErrorUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.InputValidator;
import androidx.core.content.PermissionChecker;
import unnamed.ProgressDrawable;
import kotlin.jvm.internal.Reflection;
import unnamed.RecyclerAdapter;
import unnamed.ResponseHandler;
import unnamed.SearchCancelListener;
import unnamed.SearchEditorActionListener;
import unnamed.SessionManager;
import unnamed.SortComparator;
import unnamed.StoresLocationListener;
import unnamed.StoresViewModel;
import unnamed.TextWatcherAdapter;
import unnamed.UserSession;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import unnamed.AppContextProvider;
import kotlin.reflect.KClass;

public class StoresFragment extends Fragment {

    /**
     * stores is a raw list; sortStores copies it before sorting, so the field's own order is never
     * changed here.
     */
    public ArrayList stores = new ArrayList();
    public double latitude, longitude;
    public FusedLocationProviderClient fusedLocationClient;
    public Location location;
    public TextView nearTag, favTag, searchTag, cancelSearch;
    public RecyclerView nearList, searchList, favoritesList;
    public BottomNavigationView bottomNav;
    public final String screenName = "store_search";
    public EcommerceTracker analytics;
    public boolean hasLocationPermission = false;
    private boolean permissionRequested = false;
    private StoresLocationListener locationListener;
    /**
     * useGrid chooses which RecyclerView showStores fills: searchList when true, nearList when
     * false.
     */
    public Boolean useGrid = false;
    public ProgressBar progressBar;
    public ImageView searchIcon, backIcon;
    public InputValidator loadingHelper;
    public StoresViewModel viewModel;
    public NavigationActivity navActivity;
    /**
     * Prints at most two decimals and drops trailing zeros, so 2.5 prints "2.5" and 2.456 prints
     * "2.46".
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("#.##");

    /**
     * A null stores field becomes an empty list, so showStores still installs an adapter and the
     * previous rows are replaced by none.
     */
    public final void sortStores() {
        ArrayList list = new ArrayList();
        if (stores != null) {
            list = new ArrayList(stores);
        }

        Collections.sort(list, new SortComparator(22));

        showStores(list);
    }

    public final void showStores(ArrayList storesM) {
        // Each call creates a new adapter and a new LinearLayoutManager rather than updating the
        // existing ones; LocationListener2 with index 0 is passed as the adapter's listener.
        RecyclerAdapter adaptador = new RecyclerAdapter(getContext(), storesM, new LocationListener2(this, 0));
        RecyclerView recycler = null;

        if (useGrid) {
            recycler = searchList;
        } else {
            recycler = nearList;
        }

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adaptador);
    }

    public StoresFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_stores, container, false);

        progressBar = root.findViewById(R.id.progress);
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        progressBar.setIndeterminateDrawable(progressDrawable);
        // loadingHelper is created before the permission check because setupViewModel, which is
        // reached from there, calls showLoading on it.
        loadingHelper = new InputValidator();

        navActivity = (NavigationActivity) getActivity();
        analytics = new EcommerceTracker(requireContext());

        if (navActivity != null) {
            // bottomNav is kept so that onResume can show it again after StoresDetailFragment has
            // hidden it.
            bottomNav = navActivity.findViewById(R.id.nav_view);

        }

        favTag = root.findViewById(R.id.txtTagFav);
        cancelSearch = root.findViewById(R.id.txtCancelSearch);
        nearTag = root.findViewById(R.id.txtTagNear);
        searchTag = root.findViewById(R.id.txtTagSearch);
        searchList = root.findViewById(R.id.rvSearch);
        searchIcon = root.findViewById(R.id.icon_search);
        backIcon = root.findViewById(R.id.top_navigation_bar_back_icon);
        ((TextView) root.findViewById(R.id.top_navigation_bar_title)).setText(R.string.Tiendas);
        backIcon.setOnClickListener(new ClickDispatcher2(23, this));


        AutoCompleteTextView search = (AutoCompleteTextView) root.findViewById(R.id.tilSearchStore);
        // The search field gets a TextWatcherAdapter with index 8 for typing and a
        // SearchEditorActionListener for the keyboard action; the search icon and the cancel text
        // below each receive the field itself.
        search.addTextChangedListener(new TextWatcherAdapter(8, this));
        search.setOnEditorActionListener(new SearchEditorActionListener(this, search));

        UserSession userSession = SessionManager.getInstance(getContext()).user;
        if (userSession != null) {
            analytics.trackScreenView(screenName, "logged");
        } else {
            analytics.trackScreenView(screenName, "not logged");
        }

        searchIcon.setOnClickListener(new CloseClickListener(3, search));
        cancelSearch.setOnClickListener(new SearchCancelListener(14, this, search));

        favoritesList = root.findViewById(R.id.rvFavorites);
        ItemFactory itemFactory = new ItemFactory(19);
        FavoritesAdapter favAdapter = new FavoritesAdapter();
        // The favourites adapter receives its ItemFactory through the public factory field after
        // construction.
        favAdapter.factory = itemFactory;

        favoritesList.setLayoutManager(new LinearLayoutManager(getContext()));
        favoritesList.setAdapter(favAdapter);

        nearList = root.findViewById(R.id.rvStoreNear);

        try {
            // The result is compared with 0 here, while the other checks compare it with
            // PackageManager.PERMISSION_GRANTED, which is also 0; any other value leads to the
            // request.
            int permissionCheck =  PermissionChecker.checkSelfPermission(AppContextProvider.get(), "android.permission.ACCESS_FINE_LOCATION");
            if (permissionCheck != 0) {
                // Coarse and fine location are requested together with code 101, the code that
                // onRequestPermissionsResult and onResume also use.
                permissionRequested = true;
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            } else {
                hasLocationPermission = true;
                requestLocation();
                setupViewModel();
                viewModel.loadStores("");
            }
        } catch (Exception e) {
            // Any exception from the check, the location request or the view model setup is only
            // printed, and the view is still returned.
            e.printStackTrace();
        }

        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // The view model is bound for code 101 whatever the answer, so stores are loaded even
            // when location is refused.
            setupViewModel();

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasLocationPermission = true;
                requestLocation();

                // Check permission again
                if (getContext() != null && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    // The request is repeated only when both fine and coarse location are still
                    // missing despite the granted result.
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                } else {
                    if (getActivity() != null) {
                        // With either permission held, the last known location is fetched through
                        // the fused client, and its result is delivered on the main executor to
                        // LocationListener2 with index 1.
                        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

                        Task<Location> obj = fusedLocationClient.getLastLocation();
                        FragmentActivity activity = getActivity();
                        LocationListener2 listener = new LocationListener2(this, 1);

                        // register the success listener, tie it to the activity lifecycle and deliver a result already available
                        obj.addOnSuccessListener(activity, listener);
                    }
                }

            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // On denial the current stores are shown in SortComparator order without any
                // location.
                hasLocationPermission = false;
                sortStores();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (bottomNav != null) {
            bottomNav.setVisibility(View.VISIBLE);
        }

        // Unlike onCreateView, this asks again when either permission is missing, so a user with
        // only coarse access is asked too, but only while no request has been made yet.
        if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionRequested) {
                permissionRequested = true;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
        } else {
            hasLocationPermission = true;
            // With both permissions granted an unbound view model is bound; hasLocationPermission
            // is set, but requestLocation is not called on this path.
            if (viewModel == null) {
                setupViewModel();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationListener != null && getContext() != null) {
            LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }
    }

    public final Float distanceKm(Double lat1, Double lon1, Double lat2, Double lon2) {
        Location startPoint = new Location("A");
        startPoint.setLatitude(lat1);
        startPoint.setLongitude(lon1);

        Location endPoint = new Location("B");
        endPoint.setLatitude(lat2);
        endPoint.setLongitude(lon2);

        // Location.distanceTo returns metres on the WGS84 ellipsoid, and dividing by 1000 gives
        // kilometres, so 2500 m becomes 2.5.
        return startPoint.distanceTo(endPoint) / 1000.0F;
    }

    public final void requestLocation() {
        if (getActivity() != null) {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            StoresLocationListener myListener = new StoresLocationListener(this);
            try {
                // Either permission is enough to start updates here.
                if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Updates come from the network provider with zero minimum time and zero
                    // minimum distance, so every fix the provider produces reaches
                    // StoresLocationListener.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, myListener);
                    locationListener = myListener;
                }
            } catch (Exception e) {
                // Any failure, such as a SecurityException, is shown to the user as a toast of its
                // message.
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void setupViewModel() {
        ViewModelFactory viewModelFactory = new ViewModelFactory(new DispatchAdapter(requireContext()), 2);
        FragmentActivity activity = requireActivity();
        // The provider works on the activity's ViewModelStore, so the view model instance belongs
        // to the activity rather than to this fragment.
        ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), viewModelFactory, activity.getDefaultViewModelCreationExtras());
        KClass factory = Reflection.getOrCreateKotlinClass(StoresViewModel.class);

        String canonicalName = factory.getQualifiedName();

        // A null canonical name, as local or anonymous classes have, only logs a message and
        // leaves viewModel as it was.
        if (canonicalName == null) {
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
        } else {
            // The key is the default-key prefix followed by the class's canonical name, so every
            // call asks the store for the same entry.
            viewModel = (StoresViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kotlin.jvm.JvmClassMappingKt.getJavaClass(factory));
            loadingHelper.showLoading(requireActivity(), progressBar);

            ((MutableLiveData) viewModel.repository.holder).observe(getViewLifecycleOwner(), new ResponseHandler(14, this));

            // liveStores is observed with the view's lifecycle owner and ResponseHandler index 14
            // before this load is requested, so the observer is in place when results arrive.
            viewModel.loadStores("");
        }
    }
}
