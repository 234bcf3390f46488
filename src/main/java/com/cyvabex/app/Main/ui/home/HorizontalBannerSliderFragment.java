/*
 * Shows one home banner as a horizontal product slider, identified by the id in its arguments.
 * onCreate reads the id and the column count. onCreateView obtains a BannerLoader from the
 * activity's store the same way HomeFragment does, and for a non-empty id it gives loadBanner's
 * result a HomeBannerBinder holding this fragment and the view. A main-thread Handler runs
 * autoScrollRunnable, posting it on resume and removing it on pause. hasContent reports whether a
 * product has any item in stock and available.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BagItem;
import unnamed.BannerLoader;
import unnamed.ColorSelectionListener;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider.Factory;
import unnamed.HomeBannerBinder;
import kotlin.reflect.KClass;
import unnamed.InputValidator;
import unnamed.CommercialOffer;
import unnamed.Seller;
import unnamed.ProductModel;
import unnamed.ProductSliderAdapter;
import unnamed.SliderListener;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import unnamed.xd;

public class HorizontalBannerSliderFragment extends Fragment implements SliderListener, ColorSelectionListener {

    public String bannerId;
    /**
     * Defaults to 1. onCreate overwrites it with the argument value, which getInt returns as 0
     * when the key is absent.
     */
    public int columnCount = 1;

    public ArrayList items = new ArrayList();
    public ProductSliderAdapter sliderListener;

    public BannerLoader viewModel;

    public InputValidator sliderHelper;

    public NavigationActivity activity;
    public TextView title;

    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable autoScrollRunnable;
    public int slideIndex = 0;
    public boolean isPaused = false;
    public boolean autoScrollEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.columnCount = getArguments().getInt("column-count");
            this.bannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_horizontal_product_slider_list, container,false);
        this.title = view.findViewById(R.id.title_on_top);
        // Replaced on each view creation, so items from an earlier view are dropped.
        items = new ArrayList();
        this.sliderHelper = new InputValidator();

        if(this.getActivity() != null) {
            FragmentActivity fragmentActivity = getActivity();
            ViewModelStore store = fragmentActivity.getViewModelStore();
            Factory defaultViewModelCreationExtras = fragmentActivity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(fragmentActivity);
            ViewModelProvider provider = new ViewModelProvider(store, defaultViewModelCreationExtras, extras);
            KClass loaderClass = Reflection.getOrCreateKotlinClass(BannerLoader.class);
            String canonicalName = loaderClass.getQualifiedName();
            if (canonicalName == null) {
                xd.h("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // Same store, factory and key as HomeFragment, so both fragments request the loader
            // under one key.
            this.viewModel = (BannerLoader)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, kotlin.jvm.JvmClassMappingKt.getJavaClass(loaderClass));
       }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        this.activity = (NavigationActivity) this.getActivity();

        // An empty id skips loading. The result is paired with the view's owner,
        // getViewLifecycleOwner(), plus a HomeBannerBinder holding this fragment, the new view and
        // index 0.
        if(!bannerId.isEmpty()) {
            this.viewModel.loadBanner(bannerId).observe(getViewLifecycleOwner(), new HomeBannerBinder(this,view,0));
        }
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the callbacks here and posting once in onResume keeps at most one pending post
        // from this pair across pause and resume. The first run comes 2000 ms after resuming.
        this.handler.removeCallbacks(this.autoScrollRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.handler.postDelayed(this.autoScrollRunnable, 2000);
    }
    /**
     * Returns true at the first item whose first price has stock above zero and isAvailable(), and
     * later prices of an item are never checked. For example, items with an empty price list, then
     * stock 0, then stock 3 and available give true on the third. A null product, null items or no
     * match gives false.
     */
    public static boolean hasContent(ProductModel product) {
        boolean hasContent = false;

        if (product != null && product.getItems() != null) {
            for (BagItem item : (List<BagItem>) product.getItems()) {
                if (item != null && item.getSellers() != null && !item.getSellers().isEmpty()) {
                    CommercialOffer price = ((Seller) item.getSellers().get(0)).getOffer();
                    if (price != null && price.getAvailableQuantity() != null && price.getAvailableQuantity() > 0 && price.isAvailable()) {
                        hasContent = true;
                        break;
                    }
                }
            }
        }

        return hasContent;
    }

    @Override
    public final void onSliderAction() {
        // Delegates to the InputValidator created in onCreateView, passing the host activity captured
        // there.
        this.activity.refreshBagBadge();
    }

    @Override
    public final void onColorSelected(Integer pos) {

    }

    /**
     * Whether a product or collection slider shows an entry of this type: only product entries,
     * which are the ones the slider's cards can draw (case-insensitive; null is not one).
     */
    public static boolean isSupportedType(String type) {
        return "product".equalsIgnoreCase(type);
    }

    /**
     * Stores the id and a column count of 1 under the keys that onCreate reads.
     */
    public static HorizontalBannerSliderFragment newInstance(String bannerId) {
        HorizontalBannerSliderFragment fragment =  new HorizontalBannerSliderFragment();
        Bundle args = new Bundle();
        args.putString("homebanner_id", bannerId);
        args.putInt("column-count" , 1);
        fragment.setArguments(args);
        return fragment;
    }
}
