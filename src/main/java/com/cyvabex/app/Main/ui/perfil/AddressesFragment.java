/*
 * Shows the signed-in user's saved addresses in a swipeable list and keeps the list current. On
 * creation it records an analytics screen view tagged with the login state. The view step binds an
 * activity-scoped ItemRepository, wires the navigation bar and builds the adapter over the shared
 * addresses list. Every resume calls loadAddresses, and the answer arrives in success: a
 * getAddressByUserId result replaces the list contents, and a deleteAddress result triggers
 * another load. loadAddresses reads BaseActivity.analytics, which onCreate sets before any resume.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressClickListener;
import unnamed.AddressRecord;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.SessionManager;
import unnamed.EcommerceTracker;
import unnamed.ErrorUtils;
import unnamed.FragmentHolder;
import unnamed.FragmentObserver;
import unnamed.ItemRepository;
import unnamed.ApiCallUtil;
import unnamed.SwipeCallback;
import unnamed.UserIdRequest;
import unnamed.UserSession;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.VtexStoreService;

public class AddressesFragment extends Fragment implements ApiCallback {

    public RecyclerView addressList;
    public ConstraintLayout topNavigationBar;
    public NavigationActivity navigationActivity;
    /**
     * Created in onCreate, before any request is made, because error reports also go through it.
     */
    public EcommerceTracker tracker;
    public final String trackingScreen = "shipping_info";
    // Lists
    public FragmentHolder addressAdapter;
    /**
     * Backing list handed to the adapter by reference; success edits it in place and then notifies
     * the adapter, so a reload only changes its contents.
     */
    public final ArrayList addresses = new ArrayList();
    private ItemTouchHelper swipeHelper;

    public AddressesFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the static app state that loadAddresses reads; onResume, and so the first load,
        // always runs after this.
        BaseActivity.analytics = SessionManager.getInstance();
        // Analytics
        tracker = new EcommerceTracker(requireContext());
        // A null session is reported as not logged in the screen-view event.
        UserSession userSession = SessionManager.getInstance(getContext()).user;
        if (userSession != null) {
            tracker.trackScreenView(trackingScreen, "logged");
        } else {
            tracker.trackScreenView(trackingScreen, "not logged");
        }
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_addresses, container, false);
        // ViewModel scoped to the activity
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = activity.getDefaultViewModelProviderFactory();
        // The provider uses the activity's store, so the ItemRepository is shared with anything
        // else in this activity that asks for it under the same key.
        CreationExtras creationExtras = ViewModelProviderGetKt.defaultCreationExtras(activity);
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ItemRepository.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no ViewModel key can be built;
        // creation fails and no view is returned.
        if (qualifiedName == null) {
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // The key is the default-key prefix plus the class name. For a class a.B the key ends in
        // ":a.B", so repeat requests in this activity get the same instance.
        ItemRepository itemRepository = (ItemRepository) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        // Bound to the view lifecycle, so the observer stops when the view is destroyed and a new
        // one is added each time the view is recreated.
        itemRepository.liveData.observe(getViewLifecycleOwner(), new FragmentObserver(0, this));
        navigationActivity = (NavigationActivity) getActivity();
        // Set navigation
        topNavigationBar = view.findViewById(R.id.top_navigation_bar);
        TextView navigationTitle = view.findViewById(R.id.top_navigation_bar_title);
        navigationTitle.setText(R.string.address_fragment_title);
        Button btnEditBag = view.findViewById(R.id.btnEditBag);
        btnEditBag.setOnClickListener(new AddressClickListener(this, 0));
        topNavigationBar.setOnClickListener(new AddressClickListener(this,1));

        // RecyclerView
        addressList = view.findViewById(R.id.list);
        addressList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads the shared addresses list and is given the same repository instance
        // that the fragment observes.
        addressAdapter = new FragmentHolder(addresses, itemRepository, 0);
        addressList.setAdapter(addressAdapter);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user comes back from other
        // screens.
        loadAddresses();
    }

    @Override
    public final void failure(String apiCall, String tag, String failMessage) {}

    @Override
    public final void error(String apiCall, String tag, Object errorMessage, String errorCode) {
        tracker.trackError(errorCode, "Direcciones");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void success(String apiCall, String tag, Object data) {
        // Routing is by tag: only getAddressByUserId carries the list, deleteAddress only reloads,
        // and any other tag is ignored.
        if (!tag.equals("getAddressByUserId")) {
            if (tag.equals("deleteAddress")) {
                loadAddresses();
            }
            return;
        }
        // Assumes the body is a List of AddressRecord; an empty list clears the shown addresses.
        List<AddressRecord> result = (List<AddressRecord>) ((Response) data).body();
        ArrayList elements = addresses;
        elements.clear();
        elements.addAll(result);
        addressAdapter.notifyDataSetChanged();
        addressList.setAdapter(addressAdapter);

        // Add swipe in recycler view
        final SwipeCallback swipeCallback = new SwipeCallback(0, this);
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeCallback);
        // The previous load's swipe handler is detached, so a swipe deletes an address once.
        if (swipeHelper != null) {
            swipeHelper.attachToRecyclerView(null);
        }
        swipeHelper = itemTouchhelper;
        itemTouchhelper.attachToRecyclerView(addressList);
    }

    public final void loadAddresses() {
        // No request is made when the user id is null or empty, and the list keeps its current
        // rows.
        if (BaseActivity.analytics.user.getUserId() != null &&
                !BaseActivity.analytics.user.getUserId().isEmpty()) {
            // Make api call using userId
            VtexStoreService vtexStoreService = (VtexStoreService) AppConfig.getInstance().service;
            SessionManager pag = BaseActivity.analytics;
            ApiCall<List<AddressRecord>> getAddressesApiCall = vtexStoreService.getAddresses(pag.apiKey, pag.token,
                    "vtex", new UserIdRequest(pag.user.getUserId()));
            // The getAddressByUserId tag is what success matches to fill the list; this fragment
            // receives all the callbacks.
            ApiCallUtil.enqueue(getAddressesApiCall, "mainAPI", "getAddressByUserId", this);
        }
    }
}
