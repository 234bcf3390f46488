/*
 * Fragment that shows a single static banner image. Its layout is chosen from the height and
 * alignment arguments. onCreateView inflates the chosen layout, gets the shared BannerLoader from
 * the host activity, and loads the banner into the layout's image through a HomeBannerBinder. A
 * click anywhere on the root goes to a CloseClickListener. newInstance writes the three arguments
 * that onCreate reads back.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.ck.R;

import androidx.lifecycle.ViewModelProviderGetKt;
import unnamed.BannerLoader;
import unnamed.HomeBannerBinder;
import unnamed.CloseClickListener;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import kotlin.reflect.KClass;

public class StaticBannerFragment extends Fragment {

    public BannerLoader viewModel;

    public String bannerId;
    public String alignContent;
    public String heightSize;
    /**
     * Not assigned here.
     */
    public HomeBanner banner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bannerId = getArguments().getString("homebanner_id");
            alignContent = getArguments().getString("aligncontent");
            heightSize = getArguments().getString("heightsize");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        try {
            // A switch on a null String throws NullPointerException. A missing height therefore
            // falls to the catch block and gives the medium centred layout.
            switch (heightSize) {
                // "lg" and "md" always use a centred layout. Alignment is read only for any other
                // height.
                case "lg":
                    view = inflater.inflate(R.layout.fragment_static_banner_center_large, container, false);
                    break;
                case "md":
                    view = inflater.inflate(R.layout.fragment_static_banner_center_medium, container, false);
                    break;
                default:
                    // With height "sm" and a null alignment, this inner switch also throws, and
                    // the medium layout is used, not the small one.
                    switch (alignContent) {
                        case "right":
                            view = inflater.inflate(R.layout.fragment_static_banner_right_small, container, false);
                            break;
                        case "left":
                            view = inflater.inflate(R.layout.fragment_static_banner_left_small, container, false);
                            break;
                        default:
                            view = inflater.inflate(R.layout.fragment_static_banner_center_small, container, false);
                    }
            }
        } catch (Exception e) {
            // This fallback inflate sits outside the try, so a failure here propagates.
            view = inflater.inflate(R.layout.fragment_static_banner_center_medium, container, false);
        }

        // Every layout variant must define R.id.image, or the binder receives null.
        final ImageView image = view.findViewById(R.id.image);

        // There is no null check here, so the fragment must be attached when the view is created.
        FragmentActivity fragmentActivity = getActivity();
        ViewModelStore viewModelStore = fragmentActivity.getViewModelStore();
        Factory defaultViewModelProviderFactory = fragmentActivity.getDefaultViewModelProviderFactory();
        CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(fragmentActivity);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(BannerLoader.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            xd.h("Local and anonymous classes can not be ViewModels");
            return null;
        }
        viewModel = (BannerLoader) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

        // bannerId must be present: the caller must supply it through newInstance or the
        // arguments.
        if (!bannerId.isEmpty()) {
            // Only the image view is given to the binder, with variant 2.
            viewModel.loadBanner(bannerId).observe(getViewLifecycleOwner(), new HomeBannerBinder(this, image, 2));
        }

        // The click listener covers the whole root view, not just the image.
        view.setOnClickListener(new CloseClickListener(0, this));

        return view;
    }

    /**
     * The three parameters map in order to the banner id, alignment and height keys that onCreate
     * reads, so those key strings must match.
     */
    public static StaticBannerFragment newInstance(String param1, String param2, String param3) {
        StaticBannerFragment fragment = new StaticBannerFragment();
        Bundle args = new Bundle();
        args.putString("homebanner_id", param1);
        args.putString("aligncontent", param2);
        args.putString("heightsize", param3);
        fragment.setArguments(args);
        return fragment;
    }
}
