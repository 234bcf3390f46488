/*
 * Lists the signed-in user's coupons and offers three filter buttons. onCreateView resets the
 * session's filter text and city and logs a screen view. It then wires the header, the back icon
 * and the filter buttons and attaches an adapter over visibleCoupons. Finally it shows the
 * progress bar and asks the store service for the coupons of session.userId, passing the response
 * to a CouponsCallback that holds this fragment. filterCoupons rebuilds visibleCoupons from
 * allCoupons in place, so the adapter, which keeps that same list, only needs
 * notifyDataSetChanged.
 */
package com.cyvabex.app.Main.ui.perfil.ruleta;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;

import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.AppConfig;
import unnamed.CheckoutItemAdapter;
import unnamed.Coupon;
import unnamed.CouponResponse;
import unnamed.CouponsCallback;
import unnamed.EcommerceTracker;
import unnamed.FilterClickListener;
import unnamed.ItemComparator;
import unnamed.ProgressDrawable;
import unnamed.RuletaClickListener;
import unnamed.SessionManager;
import unnamed.UserSession;
import unnamed.VtexStoreService;

public class RuletaCuponesFragment extends Fragment {

    public ProgressBar progressBar;
    public ConstraintLayout topNavigationBar;
    public TextView titleView, emptyMessage;

    public RecyclerView couponsList;

    public final String screenName = "ruleta";
    public EcommerceTracker analytics;
    public SessionManager session;

    /**
     * allCoupons holds the full set and visibleCoupons the subset on screen. Both are final
     * because the adapter is built once over visibleCoupons, so that list is cleared and refilled
     * rather than replaced.
     */
    public final ArrayList<Coupon> allCoupons = new ArrayList<>();
    public final ArrayList<Coupon> visibleCoupons = new ArrayList<>();

    public RuletaCuponesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ruleta_cupones, container, false);

        session = SessionManager.getInstance();
        // Clearing filterText and filterCity on the shared SessionManager instance means every
        // visit starts with no text or city filter.
        session.filterText = "";
        session.filterCity = "";

        analytics = new EcommerceTracker(requireContext());

        Object navigator = BaseActivity.appState;
        UserSession userSession = SessionManager.getInstance(getContext()).user;

        // The screen view is tagged "logged" or "not logged" depending on whether SessionManager
        // holds a user for this context.
        if (userSession != null) {
            analytics.trackScreenView(screenName, "logged");
        } else {
            analytics.trackScreenView(screenName, "not logged");
        }

        progressBar = root.findViewById(R.id.progress);
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        progressBar.setIndeterminateDrawable(progressDrawable);

        NavigationActivity activity = (NavigationActivity) getActivity();

        topNavigationBar = root.findViewById(R.id.top_navigation_bar);
        titleView = root.findViewById(R.id.top_navigation_bar_title);
        emptyMessage = root.findViewById(R.id.textView59);

        // The header may be absent from the layout, so its click listener is attached only when
        // the view was found.
        if (topNavigationBar != null) {
            topNavigationBar.setOnClickListener(new RuletaClickListener(this, 0));
        }

        ImageView backIcon = root.findViewById(R.id.top_navigation_bar_back_icon);
        backIcon.setOnClickListener(new RuletaClickListener(this, 1));
        titleView.setText(R.string.title_cupones);

        couponsList = root.findViewById(R.id.rvCupones);
        couponsList.setLayoutManager(new LinearLayoutManager(getContext()));

        todosButton = root.findViewById(R.id.button_todos);
        vigentesButton = root.findViewById(R.id.button_vigentes);
        vencidosButton = root.findViewById(R.id.button_vencidos);

        // The three segmented buttons share FilterClickListener and differ only by the index 0, 1
        // or 2.
        todosButton.setOnClickListener(new FilterClickListener(this, 0));
        vigentesButton.setOnClickListener(new FilterClickListener(this, 1));
        vencidosButton.setOnClickListener(new FilterClickListener(this, 2));

        couponsList.setAdapter(new CheckoutItemAdapter(visibleCoupons, getActivity(), new ItemComparator(19)));

        activity = (NavigationActivity) getActivity();

        // The progress bar is shown before the request is queued; nothing in this file hides it
        // again.
        BaseActivity.appState.showProgress(getActivity(), progressBar);

        ApiCall<CouponResponse> couponRequest = ((VtexStoreService) AppConfig.getInstance().service).getUserCoupons(session.token);

        // The request is queued under the tags "mainAPI" and "get-all-coupon", and its result goes
        // to CouponsCallback with index 5 and this fragment.
        ApiCallUtil.enqueue(couponRequest, "mainAPI", "get-all-coupon", new CouponsCallback(5, this));

        return root;
    }

    /**
     * Option 0 keeps coupons whose active flag is false, option 1 keeps those whose flag is true,
     * and any other value shows all of them. With three coupons of which two are active, option 0
     * shows one coupon, option 1 shows two and option 2 shows three.
     */
    public final void filterCoupons(Integer option) {
        switch (option) {
            case 0: {
                visibleCoupons.clear();
                for (Coupon coupon : allCoupons) {
                    if (!coupon.active) {
                        visibleCoupons.add(coupon);
                    }
                }
                break;
            }
            case 1: {
                visibleCoupons.clear();
                for (Coupon coupon : allCoupons) {
                    if (coupon.active) {
                        visibleCoupons.add(coupon);
                    }
                }

                break;
            }
            default: {
                visibleCoupons.clear();
                visibleCoupons.addAll(allCoupons);
            }
        }

        // The empty-state text appears whenever the filtered list ends up empty, including when
        // allCoupons itself is empty.
        if (visibleCoupons.isEmpty()) {
            emptyMessage.setVisibility(View.VISIBLE);
        } else {
            emptyMessage.setVisibility(View.GONE);
        }
        couponsList.getAdapter().notifyDataSetChanged();
    }

    public SegmentedButton todosButton, vigentesButton, vencidosButton;
}
