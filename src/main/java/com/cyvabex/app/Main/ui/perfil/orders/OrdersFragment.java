/*
 * Lists the user's orders in one of three tabs and starts invoicing for a chosen order. Each
 * onResume calls loadOrders, which requests the first page of 30 orders. success stores the full
 * reply in fetchedOrders and passes it to applyFilter, which rebuilds allOrders, the list the
 * adapter displays, according to filterStatus. The same success method also handles
 * "getOrdersDetail" replies: it needs a non-empty orderFormId, copies it onto selectedOrder and
 * opens the fiscal-data dialog. onInvoiceFinished and onProcessDismissed then carry the flow on,
 * and the latter clears the selection and reloads the list.
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ObfuscatedHolder;
import unnamed.AppConfig;
import unnamed.RecyclerAdapter;
import unnamed.UserSession;
import unnamed.ApiCall;
import unnamed.VtexStoreService;
import unnamed.ApiCallback;
import com.google.gson.JsonObject;
import unnamed.Order;
import unnamed.EcommerceTracker;
import retrofit2.Response;
import unnamed.SessionManager;
import unnamed.ProgressDrawable;
import unnamed.OrdersResponse;
import unnamed.ClickDispatcher2;
import unnamed.ApiCallUtil;
import unnamed.OrdersClickListener;

public class OrdersFragment extends Fragment implements ApiCallback, DatosFiscalesDialogFragment.OnInvoiceListener,
        FacturaEnProcesoDialogFragment.OnProcessDismissListener {
    public NavigationActivity activity;
    public ImageView backIcon;
    public RecyclerView ordersList;
    public ProgressBar progressBar;
    public EcommerceTracker analytics;
    public SegmentedButton tabLeft, tabCenter, tabRight;
    public RecyclerAdapter ordersAdapter;
    /**
     * Filtered list shared by reference with the adapter, so it is changed in place and never
     * replaced.
     */
    public final ArrayList<Order> allOrders = new ArrayList<>();
    /**
     * Unfiltered orders from the last getOrders reply.
     */
    public final ArrayList<Order> fetchedOrders = new ArrayList<>();
    /**
     * Order whose invoice flow is under way. onInvoiceFinished does nothing while it is null.
     */
    public Order selectedOrder;
    /**
     * 0 shows orders that are neither completed nor canceled, 1 shows completed or invoiced ones
     * and 2 shows canceled ones; see applyFilter.
     */
    public Integer filterStatus = 0;
    public final String screenName;

    public OrdersFragment() {
        screenName = "orders";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_orders, container, false);
        activity = (NavigationActivity) getActivity();
        backIcon = v.findViewById(R.id.top_navigation_bar_back_icon);
        TextView title = (TextView) v.findViewById(R.id.top_navigation_bar_title);
        title.setText(getResources().getText(R.string.Pedidos));
        ordersList = v.findViewById(R.id.rvOrders);

        tabLeft = v.findViewById(R.id.button_segmented_left);
        tabCenter = v.findViewById(R.id.button_segmented_center);
        tabRight = v.findViewById(R.id.button_segmented_right);

        ordersList.setLayoutManager(new LinearLayoutManager(getContext()));
        progressBar = v.findViewById(R.id.progress);
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        progressBar.setIndeterminateDrawable(progressDrawable);

        analytics = new EcommerceTracker(requireContext());

        // The screen view is recorded as "logged" or "not logged" depending on whether the session
        // holds a user.
        UserSession sessionUser = SessionManager.getInstance(getContext()).user;
        if (sessionUser != null)
            analytics.trackScreenView(screenName, "logged");
        else
            analytics.trackScreenView(screenName, "not logged");

        backIcon.setOnClickListener(new ClickDispatcher2(3, this));

        ordersAdapter = new RecyclerAdapter();
        // The adapter gets the field's list itself, not a copy, which is what lets applyFilter
        // refresh it with notifyDataSetChanged.
        ordersAdapter.items = allOrders;
        ordersAdapter.context = new ObfuscatedHolder(6, this);
        ordersAdapter.extra = NumberFormat.getCurrencyInstance(Locale.US);

        ordersList.setAdapter(ordersAdapter);

        tabLeft.setOnClickListener(new OrdersClickListener(this, 0));
        tabCenter.setOnClickListener(new OrdersClickListener(this, 1));
        tabRight.setOnClickListener(new OrdersClickListener(this, 2));

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume refreshes order statuses each time the screen comes back into
        // view.
        loadOrders();
    }

    public final void loadOrders() {
        JsonObject rp = new JsonObject();
        rp.addProperty("page", 1);
        rp.addProperty("per_page", 30);

        // The spinner is shown first, and each early exit below hides it again.
        BaseActivity.appState.showProgress(getActivity(), progressBar);

        VtexStoreService service = (VtexStoreService) AppConfig.getInstance().service;
        if (service == null) {
            BaseActivity.appState.hideProgress(getActivity(), progressBar);
            return;
        }

        ApiCall<OrdersResponse> call = service.listOrders(SessionManager.getInstance().apiKey,
                SessionManager.getInstance().token, "vtex", rp);
        if (call != null) {
            ApiCallUtil.enqueue(call, "mainAPI", "getOrders", this);
        } else {
            BaseActivity.appState.hideProgress(getActivity(), progressBar);
        }
    }

    @Override
    public final void success(String TAG, String action, Object object) {
        // Replies that arrive after the fragment has left its activity are dropped, and in that
        // case the spinner is not hidden.
        if (getActivity() == null || activity == null)
            return;
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
        final Response<?> response = (Response<?>) object;

        switch (action) {
            case "getOrders":
                OrdersResponse result = (OrdersResponse) response.body();
                // A null body or a null order list keeps the previous orders and only hides the
                // spinner.
                if (result != null && result.getOrders() != null) {
                    fetchedOrders.clear();
                    fetchedOrders.addAll(result.getOrders());
                    applyFilter(result.getOrders());
                }
                break;

            case "getOrdersDetail":
                Order detailOrder = (Order) response.body();
                // Without an orderFormId the fiscal-data dialog is not opened, and an error toast
                // is shown instead.
                if (detailOrder == null || detailOrder.getOrderFormId() == null
                        || detailOrder.getOrderFormId().isEmpty()) {
                    activity.showErrorToast(getString(R.string.txt_error_datos_fiscales));
                    return;
                }
                if (selectedOrder != null) {
                    selectedOrder.setOrderFormId(detailOrder.getOrderFormId());
                }
                String orderFormId = detailOrder.getOrderFormId();
                // Getting the child manager of a fragment that is no longer added would throw,
                // hence this check.
                if (isAdded()) {
                    // Falls back to an empty id when no order is selected.
                    String orderId = selectedOrder != null ? selectedOrder.getOrderId() : "";
                    DatosFiscalesDialogFragment datosFiscales = new DatosFiscalesDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("orderFormId", orderFormId);
                    args.putString("orderId", orderId);
                    datosFiscales.setArguments(args);
                    datosFiscales.show(getChildFragmentManager(), "DATOSFISCALESDIALOG");
                }
                break;
        }
    }

    @Override
    public final void failure(String TAG, String action, String message) {
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
        activity.showErrorToast(message);
    }

    @Override
    public final void error(String TAG, String action, Object object, String eventAction) {
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
        BaseActivity.dialogHelper.trackError(eventAction, "Pedidos");
        activity.showErrorToast("Error");
    }

    @Override
    public final void onInvoiceFinished() {
        if (selectedOrder == null || !isAdded())
            return;

        String orderId = selectedOrder.getOrderId();

        FacturaEnProcesoDialogFragment processDialog = new FacturaEnProcesoDialogFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        processDialog.setArguments(args);
        processDialog.show(getChildFragmentManager(), "FACTURAENPROCESODIALOG");
    }

    @Override
    public final void onProcessDismissed() {
        // The selection is cleared first, so a late onInvoiceFinished does nothing; the reload
        // then picks up the new status.
        selectedOrder = null;
        loadOrders();
    }

    /**
     * Rebuilds allOrders from the given list by status description. "Faturado" and "Completado"
     * belong to filter 1, "Cancelado" to filter 2 and any other non-empty description to filter 0;
     * null orders and empty descriptions are skipped. For example, descriptions "Completado",
     * "Cancelado" and "Pendiente" with filterStatus 0 leave only "Pendiente".
     */
    public final void applyFilter(List<Order> orders) {
        allOrders.clear();
        if (orders == null) {
            // A null list still notifies the adapter, so the emptied list is shown.
            ordersAdapter.notifyDataSetChanged();
            return;
        }
        for (Order orden : orders) {
            if (orden == null || orden.getStatusDescription() == null || orden.getStatusDescription().isEmpty())
                continue;
            switch (orden.getStatusDescription()) {
                case "Faturado":
                case "Completado":
                    if (filterStatus == 1)
                        allOrders.add(orden);
                    break;
                case "Cancelado":
                    if (filterStatus == 2)
                        allOrders.add(orden);
                    break;
                default:
                    if (filterStatus == 0)
                        allOrders.add(orden);
                    break;
            }
        }
        ordersAdapter.notifyDataSetChanged();
    }
}
