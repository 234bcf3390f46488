/*
 * Shows a summary of the signed-in user's orders in progress. onCreateView gets the
 * activity-scoped BannerLoader, binds the views and, for a signed-in user, sends the orders
 * request with this fragment as its ApiCallback. success, error and failure then show or hide
 * orderContainer. The summary is shown only when at least one returned order has a status other
 * than the three skipped ones. Its texts use the order count and the date of the last order in the
 * list.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.BannerLoader;
import unnamed.ClickDispatcher;
import unnamed.Order;
import unnamed.OrdersInProgressResponse;
import unnamed.ApiCallUtil;
import unnamed.AppConfig;
import unnamed.SessionManager;
import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;
import unnamed.xd;
import kotlin.reflect.KClass;

/**
 * The three ApiCallback methods only change the summary views; none of them sends another request.
 */
public class ActiveOrderFragment extends Fragment implements ApiCallback {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public BannerLoader viewModel;
    public Order latestOrder;
    public ConstraintLayout orderContainer;
    public TextView userName;
    public Button actionButton;
    public TextView activityText;

    public ActiveOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View root = inflater.inflate(R.layout.fragment_active_order, container, false);

        // Without an activity nothing below runs: the view fields stay null, no request is sent,
        // and the inflated layout is returned as it is.
        if (getActivity() != null) {
            // Obtain the activity-scoped BannerLoader
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(activity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(BannerLoader.class);
            String qualifiedName = viewModelClass.getQualifiedName();
            // getQualifiedName is null only for local or anonymous classes; then the message goes
            // to xd.h and no view is returned.
            if (qualifiedName == null) {
                xd.h("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key matches the default key that ViewModelProvider.get(Class) builds, so this
            // fragment and the other home fragments of the same activity share one BannerLoader.
            this.viewModel = (BannerLoader) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(viewModelClass));
            NavigationActivity auxActivity = (NavigationActivity) getActivity();

            userName = root.findViewById(R.id.user_name);
            actionButton = root.findViewById(R.id.button_action);
            orderContainer = root.findViewById(R.id.active_order_container);
            activityText = root.findViewById(R.id.text_activity);
            actionButton.setOnClickListener(new ClickDispatcher(1, this));

            // Only a signed-in user has orders: success fills the summary under "getOrders", and
            // a guest keeps it hidden.
            SessionManager session = SessionManager.getInstance(requireContext());
            if (session.user != null) {
                // The session's API key and token are read when the request is made, and success
                // switches on the "getOrders" action string passed here.
                ApiCallUtil.enqueue(AppConfig.getInstance().service.getOrdersInProgress(session.apiKey, session.token, "vtex"), "mainAPI", "getOrders", this);
            } else {
                orderContainer.setVisibility(View.GONE);
            }
        }


        return root;
    }

    @Override
    public void success(String request, String action, Object result) {

        // Any exception while handling the reply, such as an unexpected result type or view fields
        // left null, is swallowed by the outer catch and leaves the container as it was.
        try {
            Response response = (Response) result;
            switch (action) {
                case "getOrders":
                    OrdersInProgressResponse data = (OrdersInProgressResponse) response.body();
                    // A null body, which Retrofit gives for a non-2xx reply, returns without
                    // changing visibility.
                    if (data == null)
                        return;
                    if (data.getOrders() == null || data.getOrders().isEmpty()) {
                        orderContainer.setVisibility(View.GONE);
                        return;
                    }

                    // The last order of the list is the one described; with three orders that is
                    // index 2.
                    latestOrder = data.getOrders().get(data.getOrders().size() - 1);
                    // Turns false as soon as one order has any other status: one cancelled order
                    // plus one order with another status ends false, so the summary shows.
                    boolean isCompleted = true;

                    // A null status throws here, and the outer catch leaves the container
                    // unchanged.
                    for (Order data1 : data.getOrders()) {
                        //Muy pobre, solo bypass para no mostrar
                        if (data1.getStatus().equals("Cancelado") || data1.getStatus().equals("Completado") || data1.getStatus().equals("Faturado")) {
                            continue;
                        }
                        isCompleted = false;
                    }

                    // isCompleted is still true here only when every order had one of the three
                    // statuses checked above.
                    if (isCompleted) {         this.orderContainer.setVisibility(View.GONE);
                        return;
                    }

                    // The name comes from the user held by BaseActivity.analytics, not from the
                    // session used for the request.
                    this.userName.setText("Hola " + BaseActivity.analytics.user.getFirstName());

                    try {
                        // Counts every order, completed ones included, so one cancelled order plus
                        // one open order gives 2 and the plural label.
                        int ordersCount = data.getOrders().size();

                        try {
                            actionButton.setText(ordersCount > 1 ? "Ver pedidos" : "Ver pedido");
                            try {
                                // The last order's date is reformatted to day/month/year, even
                                // when that order is itself completed; if formatting throws, the
                                // text without a date is used.
                                activityText.setText("Tienes un pedido en curso del " + BaseActivity.appState.formatDate(latestOrder.getDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd/MM/yyyy"));
                            } catch (Exception ex) {
                                activityText.setText("Tienes un pedido en curso.");
                            }
                            // Runs only after both texts are set, so an exception while setting
                            // the button label leaves visibility as it was.
                            orderContainer.setVisibility(View.VISIBLE);
                        } catch (Exception error) {
                        }
                    } catch (Exception ex) {
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void error(String requestCode, String type, Object error, String errorCode) {
        try {
            // The catch covers orderContainer still being null when onCreateView ran without an
            // activity.
            this.orderContainer.setVisibility(View.GONE);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void failure(String requestCode, String type, String messageErr) {
        try {
            this.orderContainer.setVisibility(View.GONE);
        } catch (Exception ignore) {

        }
    }
}
