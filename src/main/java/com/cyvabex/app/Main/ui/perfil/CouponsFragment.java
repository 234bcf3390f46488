/*
 * Lists the store's promotion coupons. The view step binds an activity-scoped ViewModelHolder and
 * wires the back bar, the list and a progress spinner, then shows the spinner and requests
 * promotions at once. The response lands in success, which merges every collection's coupons into
 * one list, stamps each coupon with its collection's name and id, and refreshes the adapter.
 * Failure and error both hide the spinner, and error also reports through the dialog helper. The
 * fragment is handed to the adapter as its CouponListener.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.ApiCallUtil;
import unnamed.SessionManager;
import unnamed.BackClickListener;
import unnamed.Coupon;
import unnamed.CouponListener;
import unnamed.ErrorUtils;
import unnamed.FragmentHolder;
import unnamed.ProgressDrawable;
import unnamed.PromotionCollection;
import unnamed.PromotionsResponse;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelHolder;
import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.VtexStoreService;

public class CouponsFragment extends Fragment implements ApiCallback, CouponListener {

    public ProgressBar progressBar;
    public NavigationActivity navigationActivity;
    public ConstraintLayout topNavigationBar;
    // Lists
    public RecyclerView couponList;
    public FragmentHolder couponAdapter;
    /**
     * Backing list shared with the adapter; success replaces its contents in place.
     */
    public final ArrayList coupons = new ArrayList();
    // Others
    public ViewModelHolder couponViewModel;

    public CouponsFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_coupons, container, false);
        // ViewModel scoped to the activity
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = ViewModelProviderGetKt.defaultCreationExtras(activity);
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ViewModelHolder.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local or anonymous classes have no qualified name, so no ViewModel key can be built and
        // no view is returned.
        if (qualifiedName == null) {
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        couponViewModel = (ViewModelHolder) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        // Called only for its check: it throws IllegalStateException when the fragment has no
        // context, and the result is discarded.
        requireContext();
        navigationActivity = (NavigationActivity) getActivity();
        // Set navigation
        topNavigationBar = view.findViewById(R.id.top_navigation_bar);
        TextView navigationTitle = view.findViewById(R.id.top_navigation_bar_title);
        navigationTitle.setText("Cupones");
        SegmentedButton segmentedLeftButton = view.findViewById(R.id.button_segmented_left);
        SegmentedButton segmentedRightButton = view.findViewById(R.id.button_segmented_right);
        SegmentedButtonGroup segmentedButtonGroup = view.findViewById(R.id.button_group);
        topNavigationBar.setOnClickListener(new BackClickListener(11, this));
        // RecyclerView
        couponList = view.findViewById(R.id.list);
        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Progress bar
        progressBar = view.findViewById(R.id.progress);
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        // The spinner gets its indeterminate drawable before it is first shown below.
        progressBar.setIndeterminateDrawable(progressDrawable);
        // RecyclerView
        couponAdapter = new FragmentHolder(coupons, this);
        couponList.setAdapter(couponAdapter);
        // Retrieve data
        BaseActivity.appState.showProgress(getActivity(), progressBar);
        ApiCall<PromotionsResponse> getPromotionsCall = ((VtexStoreService) AppConfig.getInstance().service)
                .getAllPromotions(SessionManager.getInstance().apiKey, SessionManager.getInstance().token, "vtex");
        // getPromotions is the only tag that success handles; other tags fall through the switch
        // untouched.
        ApiCallUtil.enqueue(getPromotionsCall, "mainAPI", "getPromotions", this);
        return view;
    }

    /**
     * A tapped coupon goes to the shared ViewModelHolder, which DetailCouponFragment observes, and
     * its detail opens.
     */
    @Override
    public final void onCouponSelected(Coupon coupon) {
        couponViewModel.state.setValue(coupon);
        navigationActivity.navController.navigate(R.id.detailCouponFragment, null, null);
    }

    @Override
    public final void failure(String apiCall, String tag, String failMessage) {
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
    }

    @Override
    public final void error(String apiCall, String tag, Object errorMessage, String errorCode) {
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
        BaseActivity.dialogHelper.trackError(errorCode,
                "Cupones");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void success(String apiCall, String tag, Object data) {
        // The cast comes before the tag check, so every success body must be an ApiResponse2.
        Response result = (Response) data;
        switch (tag) {
            case "getPromotions":
                BaseActivity.appState.hideProgress(getActivity(), progressBar);
                PromotionsResponse coupons = (PromotionsResponse) result.body();
                // An empty collection list shows a notice and returns without touching the current
                // rows. Non-empty collections that hold no coupons still reach the code below and
                // clear the list.
                if (coupons.getCollections().isEmpty()) {
                    navigationActivity.showSuccessToast("No hay cupones disponibles en este momento.");
                    return;
                }
                // Example: collection A with two coupons and collection B with one give three
                // rows, in order A, A, B.
                List<Coupon> couponList = new ArrayList<>();
                for (PromotionCollection collection : (List<PromotionCollection>) coupons.getCollections()) {
                    for (Coupon couponItem : (List<Coupon>) collection.getCoupons()) {
                        // This changes the coupon objects from the response, so the stamped name
                        // and id stay with each row.
                        couponItem.setCollectionName(collection.getName());
                        couponItem.setCollectionId(collection.getId());
                        couponList.add(couponItem);
                    }
                }
                // The list is replaced in place before notifying, because the adapter holds this
                // same list.
                this.coupons.clear();
                this.coupons.addAll(couponList);
                couponAdapter.notifyDataSetChanged();
                break;
        }
    }
}
