/*
 * Builds a view holding a category list and three titles, and checks each required child in a
 * fixed order before wrapping them in a SliderBinding. A missing child is reported by resource
 * name through ThrowHelper.fail. Once bound, the view takes the activity-scoped BannerLoader. When
 * a banner id came in the arguments, it observes loadBanner(id) with a CategorySliderObserver that
 * receives this fragment. The observer is tied to the view lifecycle.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import unnamed.BannerLoader;
import unnamed.CategorySliderObserver;
import unnamed.SliderBinding;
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

public class CategorySliderfragment extends Fragment {
    public SliderBinding binding;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Read from the "homebanner_id" argument in onCreate; onCreateView calls isEmpty on it, so it
     * must be set before the view is created.
     */
    public String homebannerId;


    public BannerLoader viewModel;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CategorySliderfragment() {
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
        // Inflated with no parent, so the root's layout_ attributes are not applied against the
        // container; the root must be a ConstraintLayout for the cast below.
        View root = inflater.inflate(R.layout.fragment_category_sliderfragment, null, false);
        // Id of the first missing view, reported below
        int missingId = R.id.list_categoria;
        RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.list_categoria);
        if (categoryList != null) {
            // Each successful lookup moves missingId to the next id, so a failed lookup leaves
            // missingId naming exactly that view: a found list with a missing top title reports
            // title_on_top_categorias.
            missingId = R.id.title_on_top_categorias;
            TextView topTitle = (TextView) ViewBindings.findChildViewById(root, R.id.title_on_top_categorias);
            if (topTitle != null) {
                missingId = R.id.title_preferencias;
                TextView preferencesTitle = (TextView) ViewBindings.findChildViewById(root, R.id.title_preferencias);
                if (preferencesTitle != null) {
                    missingId = R.id.title_ver_todo;
                    TextView seeAllTitle = (TextView) ViewBindings.findChildViewById(root, R.id.title_ver_todo);
                    if (seeAllTitle != null) {
                        binding = new SliderBinding((ConstraintLayout) root, categoryList, topTitle, preferencesTitle, seeAllTitle, 7);

                        // Without an activity no banner is loaded, but the bound view is still
                        // returned.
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
                            // An empty id skips loading. The observer stops with the view
                            // lifecycle, so it is not called after onDestroyView.
                            if (!homebannerId.isEmpty())
                                this.viewModel.loadBanner(homebannerId)
                                        .observe(getViewLifecycleOwner(), new CategorySliderObserver(1, this));

                        }

                        return (ConstraintLayout) binding.root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of the id.
        ThrowHelper.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }
}
