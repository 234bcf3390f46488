/*
 * Shows one coupon's detail screen. The view step sets the title and looks up the title, code and
 * date text views. It then registers an observer on the activity-scoped ViewModelHolder's live
 * data, so whatever that model posts reaches this fragment through FragmentObserver. Tapping the
 * top bar runs a BackClickListener.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.BackClickListener;
import unnamed.ErrorUtils;
import unnamed.FragmentObserver;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelHolder;
import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class DetailCouponFragment extends Fragment {
    /**
     * Kept as fields and set before the observer is registered, so code given this fragment can
     * reach them when data arrives.
     */
    public TextView titleView;
    public TextView codeView;
    public TextView dateView;
    public ConstraintLayout topNavigationBar;

    public DetailCouponFragment() {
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
        View view = inflater.inflate(R.layout.fragment_detail_coupon, container, false);
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();
        // Set navigation
        topNavigationBar = view.findViewById(R.id.top_navigation_bar);
        TextView navigationTitle = view.findViewById(R.id.top_navigation_bar_title);
        navigationTitle.setText("Detalle Cupón");

        titleView = view.findViewById(R.id.title);
        codeView = view.findViewById(R.id.code);
        dateView = view.findViewById(R.id.date);
        TextView numberView = view.findViewById(R.id.number);

        // ViewModel scoped to the activity
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = ViewModelProviderGetKt.defaultCreationExtras(activity);
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ViewModelHolder.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Without a qualified name the ViewModel key cannot be built, so no view is returned.
        if (qualifiedName == null) {
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // Same activity store and default key as CouponsFragment, so both fragments share one
        // ViewModelHolder within the activity.
        ViewModelHolder couponViewModel = (ViewModelHolder) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        // Tied to the view lifecycle: updates stop when the view is destroyed, and a value the
        // live data already holds is delivered once the view starts.
        couponViewModel.state.observe(getViewLifecycleOwner(), new FragmentObserver(4,  this));

        // The top bar is given a BackClickListener built with 12 and this fragment;
        // CouponsFragment builds its own with 11.
        topNavigationBar.setOnClickListener(new BackClickListener(12, this));

        return view;
    }
}
