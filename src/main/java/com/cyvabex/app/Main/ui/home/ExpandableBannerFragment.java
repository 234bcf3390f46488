/*
 * Builds the expandable banner view. The view is accepted only when both the floating action
 * button and the menu list are present, checked in that order, and the root is then wrapped in a
 * TypedHolder3. As in the other home fragments, the activity-scoped BannerLoader is taken. A
 * non-empty banner id from the arguments is loaded and observed with an ExpandableBannerObserver
 * that holds this fragment, for as long as the view lives.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvabex.ck.R;

import unnamed.BannerLoader;
import unnamed.ExpandableBannerObserver;
import unnamed.TypedHolder3;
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

public class ExpandableBannerFragment extends Fragment {
    public TypedHolder3 binding;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Filled from the "homebanner_id" argument in onCreate; it must be non-null by onCreateView,
     * which calls isEmpty on it.
     */
    public String homebannerId;
    public static final int DEFAULT_COLUMNS = 0;
    public BannerLoader viewModel;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ExpandableBannerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getArguments().getInt(ARG_COLUMN_COUNT);
            homebannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment's own getLayoutInflater is used instead of the inflater passed in, and no
        // parent is given.
        View root = getLayoutInflater().inflate(R.layout.fragment_expandable_banner, null, false);
        // Id of the first missing view, reported below
        int missingId = R.id.fabMain;
        // The button and the list are only checked for presence and are not kept. The missing one
        // is reported below by its resource name.
        if ((FloatingActionButton) ViewBindings.findChildViewById(root, R.id.fabMain) != null) {
            missingId = R.id.recyclerMenu;
            if ((RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerMenu) != null) {
                // Only the root goes into the holder, which is read back as binding.value when the
                // view is returned.
                binding = new TypedHolder3(23, (ConstraintLayout) root);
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
                    // With an empty id nothing is loaded and the view keeps its inflated content.
                    if (!homebannerId.isEmpty())
                        this.viewModel.loadBanner(homebannerId)
                                .observe(getViewLifecycleOwner(), new ExpandableBannerObserver(this));

                }

                return (ConstraintLayout) binding.value;
            }
        }
        // Reached only when one of the two lookups failed, with missingId naming the failed one.
        ThrowHelper.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }
}
