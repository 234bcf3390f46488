/*
 * Observes a home banner and builds the views of the matching fragment from it; the mode picks the
 * fragment type. Modes 0 and 1 find the list in the stored view and set up snapping, a horizontal
 * linear or grid layout taken from the fragment's column count, and a ProductSliderAdapter. Mode 0
 * also filters items and starts a load thread, or sets up auto-scroll for carousels. The default
 * mode loads one image into the stored view with Glide. A null banner, or null items in modes 0
 * and 1, leaves the views as they are.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;
import com.cyvabex.app.Main.ui.home.HorizontalBannerWithButtonsSliderFragment;
import com.cyvabex.app.Main.ui.home.StaticBannerFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Binds a loaded home banner to the views of its fragment; the mode selects which
 * kind of banner fragment it serves.
 */
public final class HomeBannerBinder implements androidx.lifecycle.Observer {
    /**
     * 0 serves the plain slider fragment, 1 the slider with buttons, and any other value the
     * static banner fragment.
     */
    public final int mode;
    public final androidx.fragment.app.Fragment fragment;
    /**
     * For modes 0 and 1 this is the root searched for the list; in the default mode it must itself
     * be the ImageView that shows the banner.
     */
    public final View view;

    public HomeBannerBinder(androidx.fragment.app.Fragment fragment, View view, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        String fileUrl;
        int i = this.mode;
        View view = this.view;
        androidx.fragment.app.Fragment host = this.fragment;
        switch (i) {
            case 0:
                HomeBanner homeBanner = (HomeBanner) obj;
                HorizontalBannerSliderFragment horizontalBannerSliderFragment = (HorizontalBannerSliderFragment) host;
                if (homeBanner != null && homeBanner.getItems() != null) {
                    Context context = view.getContext();
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
                    // A SnapHelper refuses to attach while a fling listener is already set, so the
                    // one left by an earlier update is cleared first.
                    recyclerView.setOnFlingListener(null);
                    if (!homeBanner.getComponentType().equals("collectionSlider") && !homeBanner.getComponentType().equals("productsSlider")) {
                        // Adding the margin only when no decoration exists keeps repeated updates
                        // from stacking margins.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new MarginItemDecoration());
                        }
                    } else {
                        // Collection and product sliders show their heading (visibility 0 is
                        // VISIBLE, 8 is GONE), and the title opens a search when the banner has a
                        // non-empty query.
                        if (homeBanner.getHeading() != null) {
                            horizontalBannerSliderFragment.title.setText(homeBanner.getHeading());
                            horizontalBannerSliderFragment.title.setVisibility(0);
                        } else {
                            horizontalBannerSliderFragment.title.setVisibility(8);
                        }
                        if (homeBanner.getSearchQuery() != null && !homeBanner.getSearchQuery().isEmpty()) {
                            horizontalBannerSliderFragment.title.setOnClickListener(new ClickHandler(9, this, homeBanner));
                        }
                    }
                    new LinearSnapHelper().attachToRecyclerView(recyclerView);
                    int i2 = horizontalBannerSliderFragment.columnCount;
                    Handler handler = horizontalBannerSliderFragment.handler;
                    // A column count of 1 or less gives a single horizontal row. Larger counts
                    // give a horizontal grid whose spans are rows, so a count of 2 shows two rows
                    // scrolling sideways.
                    if (i2 <= 1) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setOrientation(0);
                        recyclerView.setLayoutManager(linearLayoutManager);
                    } else {
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, i2);
                        gridLayoutManager.setOrientation(0);
                        recyclerView.setLayoutManager(gridLayoutManager);
                    }
                    // A non-empty heading is shown for every component type, not only the two
                    // slider types above.
                    if (homeBanner.getHeading() != null && !homeBanner.getHeading().isEmpty()) {
                        horizontalBannerSliderFragment.title.setText(homeBanner.getHeading());
                        horizontalBannerSliderFragment.title.setVisibility(0);
                    }
                    // The type checks differ: "carousel" must match exactly, while the video type
                    // matches ignoring case.
                    if (!homeBanner.getComponentType().equals("carousel") && !homeBanner.getComponentType().equalsIgnoreCase("InfluencerProductVideos")) {
                        ArrayList bannerItems = horizontalBannerSliderFragment.items;
                        String componentType = homeBanner.getComponentType();
                        String orientation = homeBanner.getOrientation();
                        Context context2 = horizontalBannerSliderFragment.getContext();
                        BannerLoader bannerLoader = horizontalBannerSliderFragment.viewModel;
                        SessionManager appState = BaseActivity.analytics;
                        FragmentActivity activity = horizontalBannerSliderFragment.requireActivity();
                        NavigationActivity navigationActivity = horizontalBannerSliderFragment.activity;
                        ProductSliderAdapter productSliderAdapter = new ProductSliderAdapter(bannerItems, componentType, orientation, context2, bannerLoader, appState, activity, horizontalBannerSliderFragment, navigationActivity, horizontalBannerSliderFragment);
                        horizontalBannerSliderFragment.sliderListener = productSliderAdapter;
                        // The adapter is built over the fragment's own item list. That list is
                        // then cleared and refilled with supported types only, and
                        // notifyDataSetChanged makes the shared list's new contents appear.
                        recyclerView.setAdapter(productSliderAdapter);
                        try {
                            horizontalBannerSliderFragment.items.clear();
                            ArrayList arrayList = new ArrayList();
                            for (BannerItem bannerItem : homeBanner.getItems()) {
                                if (HorizontalBannerSliderFragment.isSupportedType(bannerItem.getType())) {
                                    arrayList.add(bannerItem);
                                }
                            }
                            horizontalBannerSliderFragment.items.addAll(arrayList);
                            horizontalBannerSliderFragment.sliderListener.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.getMessage();
                            Objects.requireNonNull(e.getMessage());
                        }
                        new BannerLoadThread(this).start();
                    } else {
                        // Carousels scroll on their own through a delayed task on the fragment's handler.
                        horizontalBannerSliderFragment.autoScrollRunnable = new DeferredTask(this, recyclerView, 6, false);
                        recyclerView.addOnScrollListener(new ScrollCallback(2, this));
                        horizontalBannerSliderFragment.getContext();
                        // Replaces the layout manager chosen above with a plain horizontal list,
                        // and the adapter gets the banner's items unfiltered.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
                        List<BannerItem> items = homeBanner.getItems();
                        String componentType2 = homeBanner.getComponentType();
                        String orientation2 = homeBanner.getOrientation();
                        Context context3 = horizontalBannerSliderFragment.getContext();
                        BannerLoader bannerLoader2 = horizontalBannerSliderFragment.viewModel;
                        SessionManager appState2 = BaseActivity.analytics;
                        FragmentActivity activity2 = horizontalBannerSliderFragment.requireActivity();
                        NavigationActivity navigationActivity2 = horizontalBannerSliderFragment.activity;
                        ProductSliderAdapter productSliderAdapter2 = new ProductSliderAdapter(items, componentType2, orientation2, context3, bannerLoader2, appState2, activity2, horizontalBannerSliderFragment, navigationActivity2, horizontalBannerSliderFragment);
                        horizontalBannerSliderFragment.sliderListener = productSliderAdapter2;
                        recyclerView.setAdapter(productSliderAdapter2);
                        // Removing the old callback first keeps one auto-scroll pending across
                        // repeated updates; the first scroll comes 2000 ms later.
                        handler.removeCallbacks(horizontalBannerSliderFragment.autoScrollRunnable);
                        handler.postDelayed(horizontalBannerSliderFragment.autoScrollRunnable, 2000);
                    }
                    return;
                }
                return;
            case 1:
                HomeBanner homeBanner2 = (HomeBanner) obj;
                HorizontalBannerWithButtonsSliderFragment horizontalBannerWithButtonsSliderFragment = (HorizontalBannerWithButtonsSliderFragment) host;
                if (homeBanner2 != null && homeBanner2.getItems() != null) {
                    Context context4 = view.getContext();
                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.list);
                    recyclerView2.setOnFlingListener(null);
                    // Only collection sliders set the title, and they do so without a null check
                    // on the heading; other types get the margin decoration instead.
                    if (!homeBanner2.getComponentType().equals("collectionSlider")) {
                        if (recyclerView2.getItemDecorationCount() == 0) {
                            recyclerView2.addItemDecoration(new MarginItemDecoration());
                        }
                    } else {
                        horizontalBannerWithButtonsSliderFragment.titleView.setText(homeBanner2.getHeading());
                        horizontalBannerWithButtonsSliderFragment.titleView.setVisibility(0);
                    }
                    new LinearSnapHelper().attachToRecyclerView(recyclerView2);
                    int i3 = horizontalBannerWithButtonsSliderFragment.columnCount;
                    if (i3 <= 1) {
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context4);
                        linearLayoutManager2.setOrientation(0);
                        recyclerView2.setLayoutManager(linearLayoutManager2);
                    } else {
                        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context4, i3);
                        gridLayoutManager2.setOrientation(0);
                        recyclerView2.setLayoutManager(gridLayoutManager2);
                    }
                    List<BannerItem> items2 = homeBanner2.getItems();
                    String componentType3 = homeBanner2.getComponentType();
                    String orientation3 = homeBanner2.getOrientation();
                    Context context5 = horizontalBannerWithButtonsSliderFragment.getContext();
                    BannerLoader bannerLoader3 = horizontalBannerWithButtonsSliderFragment.viewModel;
                    SessionManager appState3 = BaseActivity.analytics;
                    FragmentActivity activity3 = horizontalBannerWithButtonsSliderFragment.requireActivity();
                    NavigationActivity navigationActivity3 = horizontalBannerWithButtonsSliderFragment.activity;
                    // Unlike mode 0, every item is passed unfiltered and no auto-scroll or load
                    // thread is started.
                    recyclerView2.setAdapter(new ProductSliderAdapter(items2, componentType3, orientation3, context5, bannerLoader3, appState3, activity3, horizontalBannerWithButtonsSliderFragment, navigationActivity3, horizontalBannerWithButtonsSliderFragment));
                    break;
                }
                break;
            default:
                HomeBanner homeBanner3 = (HomeBanner) obj;
                StaticBannerFragment staticBannerFragment = (StaticBannerFragment) host;
                if (homeBanner3 != null) {
                    // The banner is stored on the fragment even when no image URL is found.
                    staticBannerFragment.banner = homeBanner3;
                    // Prefer the banner's own file; fall back to the first item's image.
                    if (homeBanner3.getFileUrl() != null && !homeBanner3.getFileUrl().isEmpty()) {
                        fileUrl = homeBanner3.getFileUrl();
                    } else {
                        fileUrl = (homeBanner3.getItems() == null || homeBanner3.getItems().isEmpty()) ? null : homeBanner3.getItems().get(0).getImageUrl();
                    }
                    // For example, an empty file URL with items a and b loads a's image. With no
                    // items the URL is null and nothing is loaded. Loading crops to fill the view
                    // and cross-fades in.
                    if (fileUrl != null && !fileUrl.isEmpty()) {
                        FragmentActivity bannerActivity = staticBannerFragment.getActivity();
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(bannerActivity).load(fileUrl).centerCrop()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into((ImageView) view);
                        break;
                    }
                }
                break;
        }
    }
}
