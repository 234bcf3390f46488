/*
 * Builds the home screen. On view creation it requests the banner counter, records a screen view,
 * obtains a BannerLoader from the host activity, attaches five BannerObserver instances to the
 * loader's LiveData fields and, on newer Android versions, asks for notification permission. As an
 * ApiCallback it receives replies keyed by method name. success stores counter data in the shared
 * analytics SessionManager and in SessionValue, and builds an update-password dialog when the
 * server asks for one. addBanners rebuilds the container as one vertical layout and stacks a child
 * fragment for each supported HomeBanner component type, and onStop dismisses any dialog that
 * success built.
 */
package com.cyvabex.app.Main.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.ck.R;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.BackClickListener;
import unnamed.BannerLoader;
import retrofit2.Call;
import androidx.core.content.ContextCompat;
import unnamed.CounterResponse;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.EcommerceTracker;
import androidx.lifecycle.ViewModelProvider.Factory;
import unnamed.HomeBannerResponse;
import unnamed.BannerObserver;
import kotlin.reflect.KClass;
import unnamed.ChangePasswordModalResponse;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.PermissionResultCallback;
import unnamed.AppConfig;
import unnamed.SessionManager;
import unnamed.SessionValue;
import unnamed.UpdatePasswordClickListener;
import androidx.lifecycle.ViewModelStore;
import unnamed.VtexStoreService;
import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.lifecycle.ViewModelProvider;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Reflection;
import unnamed.xd;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Replies are dispatched on the method argument of the ApiCallback methods. onCreateView enqueues
 * its call under "getCounter", which is the name success matches.
 */
public class HomeFragment extends Fragment implements ApiCallback {

    /**
     * Holds the banner column. addBanners clears it and adds a single vertical LinearLayout that
     * every child fragment is placed into.
     */
    public LinearLayout container;

    /**
     * Obtained in onCreateView from the activity's ViewModelStore and default factory, keyed by
     * BannerLoader's canonical name. It stays null when getActivity() returned null.
     */
    public BannerLoader homeViewModel;
    public NavigationActivity mainActivity;
    /**
     * Sent with every screen-view event, together with the logged or not logged state.
     */
    public final String screenName = "home";
    public EcommerceTracker tracker;
    /**
     * Set only when success builds the update-password dialog for a logged-in user. onStop
     * dismisses it, and null means no dialog has been built.
     */
    public Dialog updatePasswordDialog;
    public final ActivityResultLauncher permissionLauncher;
    private int bannerLayoutId;

    public HomeFragment() {
        // Registered in the constructor because registerForActivityResult must be called before
        // the fragment is created. That early registration is what allows onCreateView to launch
        // the request later.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(9));
    }

    @Override
    public final void error(String response, String method, Object obj, String errMsg) {
        // The cast to Response runs before the method check, so obj must be that type for
        // every method. Only "getUpdatePassword" goes past the early return.
        Response wrapper = (Response) obj;
        if (!method.equals("getUpdatePassword")) {
            return;
        }
        ChangePasswordModalResponse responseData = (ChangePasswordModalResponse) wrapper.body();
    }

    @Override
    public final void failure(String response, String method, String method_name) {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup containers, Bundle savedInstanceState) {
        // The host must be a NavigationActivity, or the cast fails. bannersTracked is reset to FALSE on
        // every view creation.
        this.mainActivity = (NavigationActivity) getActivity();
        View v = inflater.inflate(R.layout.fragment_home, containers, false);
        this.mainActivity.bannersTracked = Boolean.FALSE;
        ProgressBar progress= (ProgressBar) v.findViewById(R.id.progress);
        this.tracker = new EcommerceTracker(requireContext());
        new CounterResponse();
        // The counter request carries the session's store key, and its reply is handled by the
        // getCounter branch of success.
        Call<CounterResponse> call= ((VtexStoreService) AppConfig.getInstance().service).getCounter(BaseActivity.analytics.token);
        Context context = getContext();
        // "getCounter" is the string success switches on. Changing it here without changing that
        // case leaves the reply unhandled.
        ApiCallUtil.enqueue(call, "mainAPI", "getCounter", this);
        // A signed-in user is also asked whether to update the password; success shows the
        // prompt under "getUpdatePassword" when the reply says so.
        if (SessionManager.getInstance(this.getContext()).user != null) {
            ApiCallUtil.enqueue(((VtexStoreService) AppConfig.getInstance().service).getChangePasswordModal(BaseActivity.analytics.token), "mainAPI", "getUpdatePassword", this);
        }
        if(SessionManager.getInstance(this.getContext()).user != null){ //Send when users are either logged in
            this.tracker.trackScreenView(this.screenName, "logged");
        }
        else{ //or when users are not logged in
            this.tracker.trackScreenView(this.screenName, "not logged");
        }

        if(getActivity() != null) {
            FragmentActivity fragmentActivity = getActivity();
            ViewModelStore store = fragmentActivity.getViewModelStore();
            Factory defaultViewModelCreationExtras = fragmentActivity.getDefaultViewModelProviderFactory();
            // The loader comes from the activity's store and factory, not the fragment's.
            // HorizontalBannerSliderFragment uses the same inputs and key, so both fragments
            // request BannerLoader under one key from one store.
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(fragmentActivity);
            ViewModelProvider provider = new ViewModelProvider(store, defaultViewModelCreationExtras, extras);
            KClass loaderClass = Reflection.getOrCreateKotlinClass(BannerLoader.class);
            String canonicalName = loaderClass.getQualifiedName();
            // A null canonical name means a local or anonymous class. In that case the method
            // returns null, leaving the fragment without a view.
            if (canonicalName == null) {
                xd.h("Local and anonymous classes can not be ViewModels");
                return null;
            }
             this.homeViewModel = (BannerLoader)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, kotlin.jvm.JvmClassMappingKt.getJavaClass(loaderClass));
        }


        // Each of the five LiveData fields receives the view's lifecycle owner and a BannerObserver
        // that holds this fragment and its own index, from 0 to 4.
        this.homeViewModel.selectedItem.observe(this.getViewLifecycleOwner(), new BannerObserver(this,0));
        this.homeViewModel.banners.observe(this.getViewLifecycleOwner(), new BannerObserver(this,1));
        this.homeViewModel.selectedBanner.observe(this.getViewLifecycleOwner(), new BannerObserver(this,2));
        this.homeViewModel.selectedOrder.observe(this.getViewLifecycleOwner(), new BannerObserver(this,3));
        this.homeViewModel.counter.observe(this.getViewLifecycleOwner(), new BannerObserver(this,4));

        // addBanners dereferences this field, so it must be assigned before addBanners is called.
        this.container = (LinearLayout) v.findViewById(R.id.llFragmentContainer);

        //Ask User to allow device to send notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS);
            // The request fires only when the permission is missing and Android reports no
            // rationale to show. That is true before the first request and after the user chose
            // not to be asked again. After a single plain denial the rationale is reported, so the
            // request is not repeated here.
            if(permissionCheck != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) ) {
                this.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        return v;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Dismissing here keeps the dialog from staying on screen after the fragment stops. A null
        // field means no dialog was ever built for this fragment.
        if(this.updatePasswordDialog != null){
            this.updatePasswordDialog.dismiss();
        }
    }

    @Override
    public final void success(String response, String method, Object obj) {
        // Every reply is cast to Response, and its body is then cast according to the
        // method name. Methods without a case leave all state unchanged.
        Object data = ((Response) obj).body();
        switch(method) {
            case "getAuthenticationToken": {

                HomeBannerResponse responseData = (HomeBannerResponse) data;
                break;
            }
            case "getUpdatePassword":{
                ChangePasswordModalResponse responseData =(ChangePasswordModalResponse) data;  ChangePasswordModalResponse pur = new ChangePasswordModalResponse();
                // Null data skips the dialog. Any exception while building it, for example a null
                // content or image field, is caught and the dialog is not shown.
                if (responseData != null) {
                    try {
                        if(responseData.shouldShow) {
                            Dialog myDialog = new Dialog(requireActivity());

                            // The dialog is created whenever shouldShow is true, but it is only
                            // stored, filled and shown when a user is logged in. Otherwise it is
                            // discarded.
                            if (SessionManager.getInstance(this.getContext()).user != null) {
                                // Stored before the content is set. If a later step throws, the
                                // field still holds this unshown dialog, and onStop dismisses it.
                                this.updatePasswordDialog = myDialog;
                                myDialog.setContentView(R.layout.dialog_update_password);
                                ImageButton btnClose = (ImageButton) myDialog.findViewById(R.id.ibClose);
                                ImageView image = (ImageView) myDialog.findViewById(R.id.image_update_password);
                                TextView title = (TextView) myDialog.findViewById(R.id.title_update_password);
                                TextView description = (TextView) myDialog.findViewById(R.id.description_update_password);

                                ((RequestBuilder) com.bumptech.glide.Glide.with(requireActivity()).load(responseData.content.image.url).centerCrop()).transition(DrawableTransitionOptions.withCrossFade()).into(image);

                                // Title and description come straight from the response content.
                                // The header image is loaded from content.image.url into the
                                // ImageView through the Glide chain above.
                                title.setText(responseData.content.title);
                                description.setText(responseData.content.description);
                                Button btnClose2 = (Button) myDialog.findViewById(R.id.btnClose);
                                Button btnUpdate = (Button) myDialog.findViewById(R.id.btnUpdate);

                                // The bottom close button gets a BackClickListener holding the
                                // dialog itself. The top ImageButton and the update button get
                                // UpdatePasswordClickListener instances holding this fragment,
                                // with indexes 0 and 1.
                                btnClose2.setOnClickListener(new BackClickListener(25, myDialog));
                                btnClose.setOnClickListener(new UpdatePasswordClickListener(this, 0));
                                btnUpdate.setOnClickListener(new UpdatePasswordClickListener(this, 1));

                                // The transparent background with full-width, wrap-content layout
                                // and centre gravity lets the dialog layout's own shape show
                                // across the screen width.
                                myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                myDialog.getWindow().setGravity(Gravity.CENTER);

                                // Cancelable, so the back key can close the dialog without using
                                // either button.
                                this.updatePasswordDialog.setCancelable(true);
                                this.updatePasswordDialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                break;
            }
            case "getCounter":{
                CounterResponse counterResponse = (CounterResponse) data;
                // The analytics timestamp is updated only when a counter is present. A null
                // counter keeps the previous timestamp.
                if(counterResponse.counter != null) {
                    BaseActivity.analytics.timestamp = counterResponse.counter.getTimestamp();
                    counterResponse.counter.getCurrentTimestamp();
                }
                SessionManager manager = BaseActivity.analytics;
                // bannerCounter is overwritten even when counter is null, which clears any earlier
                // value.
                manager.bannerCounter = counterResponse.counter;
                // The counter banners show it through the loader.
                this.homeViewModel.counter.setValue(counterResponse.counter);
                // SessionValue.value ends TRUE only for a non-null counter whose getEnabled() is
                // true. For example, an enabled counter gives TRUE, while a disabled or missing
                // counter gives FALSE. addBanners also sets it TRUE when it builds its layout.
                if(counterResponse.counter != null)
                {
                    if(counterResponse.counter.getEnabled()){
                        SessionValue.value = Boolean.TRUE;
                    }
                    else{
                        SessionValue.value = Boolean.FALSE;
                    }
                }
                else{
                    SessionValue.value = Boolean.FALSE;
                }
                if(counterResponse.counter != null) {
                    counterResponse.counter.getTimestamp();
                    counterResponse.counter.getCurrentTimestamp();
                    counterResponse.counter.getTimestamp();
                    counterResponse.counter.getCurrentTimestamp();
                }
                break;
            }
        }
    }



    /**
     * Rebuilds the banner column from banners in list order. Setup runs only when the fragment has
     * an activity, context, resources and view and is added. Otherwise mainLayout stays null and
     * the loop adds nothing. Each child fragment is given to a new `a` built on the activity's
     * support FragmentManager, with the layout's id as its parent.
     */
    public final void addBanners(List<HomeBanner> banners) {
        LinearLayout mainLayout = null;
        try {
            if(getActivity() != null) {
                if (getContext() != null && getActivity().getResources() != null && getView() != null && isAdded()) {
                    // Removing all views drops the previous layout, so a second call replaces the
                    // column instead of appending to it.
                    // Banner fragments of an earlier call whose commit is still pending are added
                    // first, while their layout is still there.
                    mainLayout = new LinearLayout(getActivity());
                    try {
                        getActivity().getSupportFragmentManager().executePendingTransactions();
                    } catch (Exception e) {}
                    // Then the earlier call's banner fragments are removed with their layout.
                    FragmentManager oldManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction removal = oldManager.beginTransaction();
                    for (Fragment old : oldManager.getFragments()) {
                        if (bannerLayoutId != 0 && old.getId() == bannerLayoutId) {
                            removal.remove(old);
                        }
                    }
                    removal.commitAllowingStateLoss();
                    container.removeAllViews();
                } else {
                    super.onStart();
                }
            }
        } catch (Exception e) {}

        // Setup failures keep the layout so the banners below are still added
        if (mainLayout != null) {
            try {
                // The layout is vertical (orientation 1) and gets a generated id, which every
                // child below uses as its parent id. It is added to container before any child is
                // handed over.
                mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mainLayout.setOrientation((int) 1);
                mainLayout.setId(View.generateViewId());
                bannerLayoutId = mainLayout.getId();
                container.addView(mainLayout);
                SessionValue.value = Boolean.TRUE;
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction trans = manager.beginTransaction();
                int parentId = mainLayout.getId();
                // ActiveOrderFragment, tagged "ActivityOrderFragment" with empty param1 and
                // param2, and HomeCounterBannerFragment are handed over on every rebuild, before
                // any banner.
                Fragment activeOrderFragment = new ActiveOrderFragment();
                Bundle args = new Bundle();
                args.putString("param1", "");
                args.putString("param2", "");
                activeOrderFragment.setArguments(args);
                trans.add(parentId, activeOrderFragment, "ActivityOrderFragment");
                trans.commitAllowingStateLoss();
                FragmentManager manager2 = getActivity().getSupportFragmentManager();
                FragmentTransaction trans2 = manager2.beginTransaction();
                trans2.add(mainLayout.getId(), new HomeCounterBannerFragment(), "HomeCounterBannerFragment");
                trans2.commitAllowingStateLoss();
            } catch (Exception e) {}
        }

        // Types are matched exactly, including case. spotify, brandsSlider and any unlisted type
        // add nothing. An exception for one banner is caught within its iteration, so the
        // remaining banners are still handled.
        for (HomeBanner homeBanner : banners) {
            if (mainLayout != null) {
                try {
                    // Most types use the banner id as the tag. videoWithButtons, expandableSlider
                    // and staticGridColumn use the heading instead, and counterBannerSimple and
                    // sliderText pass a null tag.
                    switch(homeBanner.getComponentType()){
                        case "carouselWithButtons":
                            FragmentManager manager41 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans41 = manager41.beginTransaction();
                            Fragment buttonsSliderFragment = new HorizontalBannerWithButtonsSliderFragment();
                            Bundle buttonsSliderArgs = new Bundle();
                            buttonsSliderArgs.putString("homebanner_id", homeBanner.getId());
                            buttonsSliderArgs.putInt("column-count", 1);
                            buttonsSliderFragment.setArguments(buttonsSliderArgs);
                            trans41.add(mainLayout.getId(), buttonsSliderFragment, homeBanner.getId());
                            trans41.commitAllowingStateLoss();
                            break;
                        case "categorySlider":
                            // categorySlider and staticGridColumn have their own catch, so a
                            // failure in either ends at that case's break rather than in the outer
                            // handler.
                            try {
                            FragmentManager manager4 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans4 = manager4.beginTransaction();
                            Fragment categoryFragment = new CategorySliderfragment();
                            Bundle categoryArgs = new Bundle();
                            categoryArgs.putString("homebanner_id", homeBanner.getId());
                            categoryArgs.putInt("column-count", 1);
                            categoryFragment.setArguments(categoryArgs);
                            trans4.add(mainLayout.getId(), categoryFragment, homeBanner.getId());
                            trans4.commitAllowingStateLoss();}   catch (Exception e)
                            { e.getMessage();}
                            break;
                        case "spotify":
                        case "brandsSlider":
                            break;
                        case "staticButtonsPLP":
                        // static and staticButtonsPLP both use StaticBannerFragment, with
                        // alignment and height taken from the banner. InfluencerProductVideos
                        // below makes the same call.
                        case "static":
                            FragmentManager manager7 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans7 = manager7.beginTransaction();
                            trans7.add(mainLayout.getId(), StaticBannerFragment.newInstance(homeBanner.getId(), homeBanner.getAlignContent(), homeBanner.getHeightSize()), homeBanner.getId());
                            trans7.commitAllowingStateLoss();
                            break;
                        case "carousel":
                            FragmentManager manager6 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans6 = manager6.beginTransaction();
                            trans6.add(mainLayout.getId(), HorizontalBannerSliderFragment.newInstance(homeBanner.getId()), homeBanner.getId());
                            trans6.commitAllowingStateLoss();
                            break;
                        // carousel, productsSlider and collectionSlider all use
                        // HorizontalBannerSliderFragment.newInstance with the banner id. Only
                        // productsSlider records a promotion view first.
                        case "productsSlider":
                            this.tracker.trackPromoEvent(homeBanner);
                            FragmentManager manager8 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans8 = manager8.beginTransaction();
                            trans8.add(mainLayout.getId(), HorizontalBannerSliderFragment.newInstance(homeBanner.getId()), homeBanner.getId());
                            trans8.commitAllowingStateLoss();
                            break;
                        case "collectionSlider":
                            FragmentManager manager5 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans5 = manager5.beginTransaction();
                            trans5.add(mainLayout.getId(), HorizontalBannerSliderFragment.newInstance(homeBanner.getId()), homeBanner.getId());
                            trans5.commitAllowingStateLoss();
                            break;
                        case "InfluencerProductVideos":
                            FragmentManager manager8i = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans8i = manager8i.beginTransaction();
                            trans8i.add(mainLayout.getId(), StaticBannerFragment.newInstance(homeBanner.getId(), homeBanner.getAlignContent(), homeBanner.getHeightSize()), homeBanner.getId());
                            trans8i.commitAllowingStateLoss();
                            break;
                        case "videoWithButtons":
                            FragmentManager manager3 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans3 = manager3.beginTransaction();
                            Fragment videoFragment = new VideoWithButtonsBannerFragment();
                            Bundle videoArgs = new Bundle();
                            videoArgs.putString("homebanner_id", homeBanner.getId());
                            videoArgs.putInt("column-count", 1);
                            videoFragment.setArguments(videoArgs);
                            trans3.add(mainLayout.getId(), videoFragment, homeBanner.getHeading());
                            trans3.commitAllowingStateLoss();
                            break;
                        case "expandableSlider":
                            FragmentManager manager = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans = manager.beginTransaction();
                            int parentId = mainLayout.getId();
                            Fragment expandableFragment = new ExpandableBannerFragment();
                            Bundle expandableArgs = new Bundle();
                            expandableArgs.putString("homebanner_id", homeBanner.getId());
                            expandableArgs.putInt("column-count", 1);
                            expandableFragment.setArguments(expandableArgs);
                            trans.add(parentId, expandableFragment, homeBanner.getHeading());
                            trans.commitAllowingStateLoss();
                            break;
                        case "staticGridColumn":
                            try
                            {FragmentManager manager9 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans9 = manager9.beginTransaction();
                            Fragment gridFragment = new GridBannerSliderFragment();
                            Bundle gridArgs = new Bundle();
                            gridArgs.putString("homebanner_id", homeBanner.getId());
                            gridArgs.putInt("column-count", 1);
                            gridArgs.putString("heading", homeBanner.getId());
                            gridFragment.setArguments(gridArgs);
                            trans9.add(mainLayout.getId(), gridFragment, homeBanner.getHeading());
                            trans9.commitAllowingStateLoss();
                            } catch (Exception e)
                            { e.getMessage();}
                            break;
                        case "counterBannerSimple":
                            FragmentManager manager2 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans2 = manager2.beginTransaction();
                            Fragment counterFragment = new HomeCounterBannerFragment2();
                            Bundle counterArgs = new Bundle();
                            counterArgs.putString("homebanner_id", homeBanner.getId());
                            counterFragment.setArguments(counterArgs);
                            trans2.add(mainLayout.getId(), counterFragment, null);
                            trans2.commitAllowingStateLoss();
                            break;
                        case "sliderText":
                            FragmentManager manager1 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans1 = manager1.beginTransaction();
                            Fragment sliderTextFragment = new SliderTextFragment();
                            Bundle sliderTextArgs = new Bundle();
                            sliderTextArgs.putString("homebanner_id", homeBanner.getId());
                            sliderTextFragment.setArguments(sliderTextArgs);
                            trans1.add(mainLayout.getId(), sliderTextFragment, null);
                            trans1.commitAllowingStateLoss();
                            break;
                        case "bank":
                            // bank is the last case in the switch, so it ends without a break.
                            FragmentManager manager10 = getActivity().getSupportFragmentManager();
                            FragmentTransaction trans10 = manager10.beginTransaction();
                            Fragment bankFragment = new SliderBannerBankFragment();
                            Bundle bankArgs = new Bundle();
                            bankArgs.putString("homebanner_id", homeBanner.getId());
                            bankFragment.setArguments(bankArgs);
                            trans10.add(mainLayout.getId(), bankFragment, homeBanner.getId());
                            trans10.commitAllowingStateLoss();

                    }
                }catch (Exception e){}
            }
        }
    }
}
