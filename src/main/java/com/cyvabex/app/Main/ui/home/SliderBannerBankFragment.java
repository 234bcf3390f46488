/*
 * Fragment for a bank offers banner. onCreate reads the banner id. onCreateView inflates the
 * header, offer text and offers list, gets the BannerLoader shared through the host activity's
 * ViewModelStore, and asks it to load that banner. A ResponseHandler built with this fragment
 * receives the result. As an ItemController, the fragment opens the terms screen when an item asks
 * for it.
 */
package com.cyvabex.app.Main.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Landing.TermsAndConditionsActivity;
import com.cyvabex.ck.R;

import androidx.lifecycle.ViewModelProviderGetKt;
import unnamed.BannerLoader;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ItemController;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import unnamed.ResponseHandler;
import kotlin.reflect.KClass;

public class SliderBannerBankFragment extends Fragment implements ItemController {

    public ConstraintLayout headerLayout;
    public TextView offerText;
    public RecyclerView offersList;
    public BannerLoader viewModel;

    /**
     * Stays null when the fragment has no arguments. onCreateView checks for this before loading.
     */
    public String bannerId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bannerId = getArguments().getString(ARG_HOMEBANNER_ID);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider_banner_bank, container, false);

        headerLayout = view.findViewById(R.id.ClHeader);
        offerText = view.findViewById(R.id.tvOfert);
        offersList = view.findViewById(R.id.rvOffers);

        // Without an activity, viewModel stays null and the load is skipped further down.
        if (getActivity() != null) {
            FragmentActivity fragmentActivity = getActivity();
            ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
            Factory defaultViewModelProviderFactory = fragmentActivity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(fragmentActivity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(BannerLoader.class);
            String qualifiedName = modelClass.getQualifiedName();
            // A missing qualified name ends view creation with a null view.
            if (qualifiedName == null) {
                xd.h("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // Using the default-key prefix and the class name gives the same BannerLoader instance
            // that sibling fragments get from this activity.
            viewModel = (BannerLoader) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        }

        // Both a null and an empty id skip the load, and the null viewModel check covers the
        // detached case from above.
        if (bannerId != null && !bannerId.isEmpty()) {
            if (viewModel != null) {
                // The fragment's view owns the result. The handler is built with the constant 12 and
                // this fragment.
                viewModel.loadBanner(bannerId).observe(getViewLifecycleOwner(), new ResponseHandler(12, this));
            }
        }
        return view;
    }

    @Override
    public final void onTermsClicked() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the callback arrives.
        startActivity(new Intent(requireContext(), TermsAndConditionsActivity.class));
    }

    private static final String ARG_HOMEBANNER_ID = "homebanner_id";
}
