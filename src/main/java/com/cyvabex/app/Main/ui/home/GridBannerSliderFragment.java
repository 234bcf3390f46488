/*
 * Builds the grid banner view around one required list, which is wrapped with the root in a
 * GridBannerSliderBinding. It then takes the activity-scoped BannerLoader shared with the other
 * home fragments. When the "homebanner_id" argument is non-empty, it observes the loaded banner
 * with a ResponseHandler that holds this fragment, for the view's lifetime.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import unnamed.BannerLoader;
import unnamed.ResponseHandler;
import unnamed.GridBannerSliderBinding;
import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ThrowHelper;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import kotlin.reflect.KClass;

public class GridBannerSliderFragment extends Fragment {
    /**
     * Stays null without arguments, yet onCreateView calls isEmpty on it, so the argument must be
     * supplied.
     */
    public String homebannerId;
    public GridBannerSliderBinding binding;
    public BannerLoader viewModel;

    public GridBannerSliderFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            homebannerId = getArguments().getString("homebanner_id");
            homebannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_grid_banner_slider, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list_cuadricula);
        if (recyclerView == null) {
            ThrowHelper.fail("Missing required view with ID: ".concat(
                    root.getResources().getResourceName(R.id.list_cuadricula)));
            return null;
        }
        // The binding is kept in a field, so the ResponseHandler can reach the list through this
        // fragment.
        binding = new GridBannerSliderBinding((ConstraintLayout) root, recyclerView);
        if (getActivity() != null) {
            // Obtain the activity-scoped BannerLoader
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(activity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(BannerLoader.class);
            String qualifiedName = viewModelClass.getQualifiedName();
            if (qualifiedName == null) {
                xd.h("Local and anonymous classes can not be ViewModels");
                return null;
            }
            this.viewModel = (BannerLoader) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(viewModelClass));
            // An empty id skips loading, so the grid keeps its inflated content.
            if (!homebannerId.isEmpty())
                this.viewModel.loadBanner(homebannerId)
                        .observe(getViewLifecycleOwner(), new ResponseHandler(7, this));

        }
        return (ConstraintLayout) binding.root;
    }
}
