/*
 * Fragment that shows one home banner with action buttons in a horizontal slider layout. onCreate
 * reads the column count and banner id from its arguments. onCreateView inflates the layout, gets
 * the BannerLoader view model from the host activity and starts loading the banner, and a
 * HomeBannerBinder fills the view with the result. Button actions are sent through a InputValidator to
 * the host NavigationActivity. Colour selections are accepted and ignored.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.SliderListener;
import unnamed.ColorSelectionListener;
import androidx.lifecycle.ViewModelProviderGetKt;
import unnamed.BannerLoader;
import unnamed.HomeBannerBinder;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.InputValidator;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import kotlin.reflect.KClass;

public class HorizontalBannerWithButtonsSliderFragment extends Fragment implements SliderListener, ColorSelectionListener {
    public int columnCount = 1;
    public TextView titleView;

    public BannerLoader viewModel;

    public String bannerId;
    public InputValidator utils;
    public NavigationActivity activity;

    @Override
    public final void onSliderAction() {
        // utils and activity are assigned only in onCreateView, so this handler needs the view to
        // have been created first.
        InputValidator navigator2 = utils;
        NavigationActivity navigationActivity = activity;
        navigator2.getClass();
        navigationActivity.refreshBagBadge();
    }

    @Override // unnamed.ColorSelectionListener
    public final void onColorSelected(Integer num) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "column-count"
            // replaces the default of 1 with 0.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            bannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horizontal_product_slider_list, container, false);

        titleView = view.findViewById(R.id.title_on_top);

        // The view model comes from the activity's ViewModelStore rather than the fragment's, so
        // every fragment in the same activity that asks this way gets the same BannerLoader.
        if (getActivity() != null) {
            FragmentActivity fragmentActivity = getActivity();
            ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
            Factory defaultViewModelProviderFactory = fragmentActivity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(fragmentActivity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(BannerLoader.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                // A class without a qualified name cannot be used as a store key, so this path
                // returns no view at all.
                xd.h("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is the fixed default-key prefix plus the class name, which is what makes the
            // instance shared across fragments.
            viewModel = (BannerLoader) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        }

        // The host must be a NavigationActivity, or this cast throws ClassCastException.
        activity = (NavigationActivity) getActivity();
        utils = new InputValidator();

        if (!bannerId.isEmpty()) {
            // The fragment's view is passed as the owner of the load result, and HomeBannerBinder
            // with variant 1 binds it into the inflated view.
            viewModel.loadBanner(bannerId).observe(getViewLifecycleOwner(), new HomeBannerBinder(this, view, 1));
        }

        return view;
    }

    private static final String ARG_COLUMN_COUNT = "column-count";
}
