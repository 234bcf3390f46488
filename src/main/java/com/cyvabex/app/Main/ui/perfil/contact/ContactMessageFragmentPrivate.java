/*
 * Builds the private contact-message form. It reads the topic chosen on the previous screen from
 * the activity-scoped ContactViewModel and reshapes the form for that topic. It then starts an
 * asynchronous order-list request, plus a CFDI-use list request for the "Factura" topic. Every
 * reply comes back through success, error or failure, dispatched on the method string given to
 * ApiCallUtil.enqueue, and these fill the order and CFDI dropdowns or push new values into the
 * shared ViewModel. The ViewModel's selectedOrder, selectedTopic and ticket values carry data
 * between this screen and the other contact screens. The listener objects wired here receive this
 * fragment itself.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.BackClickListener;
import unnamed.CfdiItemClickListener;
import unnamed.CfdiTopicsResponse;
import unnamed.ClickDispatcher;
import unnamed.ContactViewModel;
import androidx.lifecycle.ViewModelProviderGetKt;
import unnamed.DropdownFocusListener;
import unnamed.EcommerceTracker;
import unnamed.Errors;
import kotlin.reflect.KClass;
import unnamed.Order;
import unnamed.OrdersResponse;
import unnamed.ProgressDrawable;
import unnamed.QuantityItemClickListener;
import unnamed.RecyclerAdapter;
import kotlin.jvm.internal.Reflection;
import com.google.gson.JsonObject;
import unnamed.SelectAllListener;
import unnamed.SelectedOrderObserver;
import unnamed.SelectionCallback;
import unnamed.SessionManager;
import unnamed.StringUtil;
import unnamed.TicketResponse;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import unnamed.VtexStoreService;
import unnamed.ZenDeskTopic;

/**
 * Acts as the ApiCallback for every request it enqueues, so one success method serves all replies
 * and must tell them apart by method name.
 */
public class ContactMessageFragmentPrivate extends Fragment implements ApiCallback, SelectionCallback{

    /**
     * Holds the three input layouts added in onCreateView, always in the order order, RFC, CFDI.
     */
    public ArrayList<Object> layouts = new ArrayList<>();
    public NavigationActivity navigationActivity;
    public EcommerceTracker tracker;
    public ContactViewModel viewModel;
    public TextInputLayout orderLayout, rfcLayout, cfdiLayout;
    public AutoCompleteTextView orderAutoComplete, cfdiAutoComplete;
    public TextInputEditText rfcInput;
    public EditText messageInput;
    public ProgressBar progressBar;
    public TextView firstLabel, secondLabel, thirdLabel, fourthLabel, titleText, productsLabel, topBarTitle;
    public ConstraintLayout selectAllLayout;
    public RecyclerView productRecyclerView;
    public CheckBox selectAllCheckBox;
    public RecyclerAdapter productAdapter;
    /**
     * The orders of the last non-empty getOrders reply, in the dropdown's order.
     */
    public ArrayList<Order> orders = new ArrayList<>();
    /**
     * selectedTopic stays empty when the ViewModel holds no topic, and an empty name sends the
     * topic switch to its default branch.
     */
    public String selectedTopic = "", subject = "";
    /**
     * cfdiTopicNames holds only the names of enabled topics and is the list behind the CFDI
     * dropdown adapter, while cfdiTopics keeps every topic, so an index in one list need not match
     * the other.
     */
    public ArrayList<String> cfdiTopicNames = new ArrayList<>();
    public List<CfdiTopicsResponse.Topic> cfdiTopics = new ArrayList<>();
    /**
     * Passed by reference to the product RecyclerAdapter, so any change made to it is seen by that
     * adapter.
     */
    public ArrayList products = new ArrayList<>();
    /**
     * Set only when a loaded order's id equals the id of the ViewModel's selected order.
     */
    public Order selectedOrder;
    /**
     * True for "Factura" and for unknown topics, false for the product-problem topics; its value
     * is handed to the product adapter.
     */
    public Boolean showCfdi = false;
    /**
     * The CFDI use picked from the dropdown (CfdiItemClickListener); the "Factura" ticket sends it.
     */
    public String taxRegime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_contact_message_private,container,false);
        firstLabel = rootview.findViewById(R.id.text_view_2);
        secondLabel = rootview.findViewById(R.id.text_view_4);
        thirdLabel = rootview.findViewById(R.id.text_view_6);
        fourthLabel = rootview.findViewById(R.id.text_view_8);
        titleText = rootview.findViewById(R.id.textView18);
        selectAllCheckBox = rootview.findViewById(R.id.checkbox_select_all);
        selectAllLayout = rootview.findViewById(R.id.layout_select_all);
        productRecyclerView = rootview.findViewById(R.id.product_recycler_view);
        productsLabel = rootview.findViewById(R.id.textViewProductos);
        tracker = new EcommerceTracker(requireContext());
        // Takes the ViewModel from the activity's ViewModelStore rather than the fragment's, so
        // every fragment of the same activity gets the same ContactViewModel instance. The key is
        // the default-key prefix joined to the class's qualified name.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(activity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
            String className = modelClass.getQualifiedName();
            // A null qualified name means a local or anonymous class, so an illegal-argument error
            // is raised and no view is returned.
            if (className == null) {
                Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            viewModel = (ContactViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        }
        // Observing with the view lifecycle owner drops the observer when the view is destroyed;
        // any later write to selectedOrder, such as a getOrdersDetail reply, reaches
        // SelectedOrderObserver.
        viewModel.selectedOrder.observe(getViewLifecycleOwner(),new SelectedOrderObserver(this));
        progressBar = rootview.findViewById(R.id.progress);
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        progressBar.setIndeterminateDrawable(progressDrawable);
        messageInput = rootview.findViewById(R.id.editTextTextMultiLine);
        orderLayout = rootview.findViewById(R.id.textinput_4);
        orderAutoComplete = rootview.findViewById(R.id.textinput_4_autocomplete);
        rfcLayout = rootview.findViewById(R.id.tilRFC);
        rfcInput = rootview.findViewById(R.id.textinput_rfc);
        cfdiLayout = rootview.findViewById(R.id.textinput_CFDI);
        cfdiAutoComplete = rootview.findViewById(R.id.autocomplete_CFDI);
        layouts.add(orderLayout);
        layouts.add(rfcLayout);
        layouts.add(cfdiLayout);
        // Input type 0 is InputType.TYPE_NULL, so no soft keyboard opens and the field only works
        // as a dropdown picker.
        cfdiAutoComplete.setInputType(0);
        cfdiAutoComplete.setOnFocusChangeListener(new DropdownFocusListener(this, 0));
        cfdiAutoComplete.setOnItemClickListener(new CfdiItemClickListener(this));
        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(0,this));
        orderAutoComplete.setInputType(0);
        orderAutoComplete.setOnFocusChangeListener(new DropdownFocusListener(this, 1));
        orderAutoComplete.setOnItemClickListener(new QuantityItemClickListener(4, this));
        navigationActivity = (NavigationActivity) getActivity();
        ConstraintLayout topNavbar = rootview.findViewById(R.id.top_navigation_bar);
        topBarTitle = rootview.findViewById(R.id.top_navigation_bar_title);
        // The stored topic is cast to ZenDeskTopic, and only its name is used from here on.
        if (viewModel.selectedTopic.getValue() != null)  {
            selectedTopic = ((ZenDeskTopic) viewModel.selectedTopic.getValue()).getName();
        }
        // Shows the topic name as the screen title, or an empty title when no topic was set.
        topBarTitle.setText(selectedTopic);
        ImageView backIcon = rootview.findViewById(R.id.top_navigation_bar_back_icon);
        backIcon.setOnClickListener(new BackClickListener(6, this));
        rootview.findViewById(R.id.btnEditBag).setOnClickListener(new ClickDispatcher(9, this));
        // A String switch compares with equals, so a topic name must match exactly, accent
        // included in "Productos dañados"; any other text goes to default.
        switch (selectedTopic){
            // The product-problem topics show the product list, and their adapter is built with
            // showCfdi false.
            case "Pedido incompleto":
            case "Faltantes":
            case "Productos dañados":
                showCfdi = false;
                titleText.setText(R.string.Msj_atencion_clientes);
                productsLabel.setVisibility(View.VISIBLE);
                productRecyclerView.setVisibility(View.VISIBLE);
                productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                productAdapter = new RecyclerAdapter(products, getContext(), this, showCfdi);
                productRecyclerView.setAdapter(productAdapter);
                break;
            // "Factura" requests the CFDI-use list asynchronously; its dropdown is filled later in
            // success under "getCFDITopics". This topic shows the RFC and CFDI fields instead of
            // the product list.
            case "Factura":
                SessionManager analytics = BaseActivity.analytics;
                ApiCall<CfdiTopicsResponse> cfdiCall = ((VtexStoreService) AppConfig.getInstance().service).getUsoCfdi(
                        analytics.apiKey,
                        analytics.token,
                        "axo");
                ApiCallUtil.enqueue(cfdiCall,"mainAPI","getCFDITopics",this);
                showCfdi = true;
                productsLabel.setVisibility(View.GONE);
                titleText.setText(R.string.Domicilio_fiscal);
                cfdiLayout.setVisibility(View.VISIBLE);
                rfcLayout.setVisibility(View.VISIBLE);
                cfdiAutoComplete.setVisibility(View.VISIBLE);
                break;
            // Builds the same product list as the product-problem topics, but the adapter receives
            // true as its last argument while showCfdi stays false.
            case "Devoluciones":
                showCfdi = false;
                titleText.setText(R.string.Msj_atencion_clientes);
                productsLabel.setVisibility(View.VISIBLE);
                productRecyclerView.setVisibility(View.VISIBLE);
                productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                productAdapter = new RecyclerAdapter(products, getContext(), this, true);
                productRecyclerView.setAdapter(productAdapter);
                break;
            // Unknown topics hide the product label and create no adapter, so productAdapter keeps
            // whatever value it had before.
            default:
                showCfdi = true;
                titleText.setText(R.string.Msj_atencion_clientes);
                productsLabel.setVisibility(View.GONE);

        }

        // Asks for the first page of up to 30 orders. The progress bar is shown before the enqueue
        // and hidden in success under "getOrders", or in error or failure.
        JsonObject orderParams = new JsonObject();
        orderParams.addProperty("page",1);
        orderParams.addProperty("per_page",30);
        BaseActivity.appState.showProgress(getActivity(), progressBar);
        SessionManager analytics = BaseActivity.analytics;
        ApiCall<OrdersResponse> call = ((VtexStoreService) AppConfig.getInstance().service).listOrders(
                analytics.apiKey,
                analytics.token,
                "vtex",
                orderParams);
        ApiCallUtil.enqueue(call,"mainAPI","getOrders",this);
        // The endpoint is only joined to the base URL for the form-start tracking event; no
        // request goes to it from this method.
        String endPoint = "v1/tommy/axo/zendesk/ticket/create";
        tracker.trackForm("11","Estatus de mi pedido",
                StringUtil.buildUrl(new StringBuilder(),(String) AppConfig.getInstance().baseUrl,endPoint));
        return rootview;
    }

    @Override
    public void success(String tag, String method, Object body) {
        // Every reply body is unwrapped from ApiResponse2 before dispatch, and the method string
        // must equal the one passed at enqueue, or no case runs.
        Object obj = ((Response<?>) body).body();
        switch (method) {
            case "getOrders":
                // The spinner is hidden before the body is checked, so a null or empty order list
                // still clears it.
                BaseActivity.appState.hideProgress(getActivity(), progressBar);
                OrdersResponse orderlist = (OrdersResponse) obj;
                // Ids go into the dropdown in reply order, and an order whose id equals the
                // ViewModel's selected id is pre-filled. For example, a selected id "A2" and a
                // reply [A1, A2] give a dropdown of A1, A2 with "A2" already shown.
                if (orderlist != null && orderlist.getOrders() != null && !orderlist.getOrders().isEmpty()) {
                        orders.clear();
                        orders.addAll(orderlist.getOrders());
                    ArrayList<String> ordersIds = new ArrayList<>();
                        for (Order order : (List<Order>) orderlist.getOrders()) {
                            // Any exception thrown while comparing ids is ignored, and the order's
                            // id is still added to the list below.
                            try {
                                if (viewModel.selectedOrder.getValue() != null &&
                                        order.getId().equals(((Order) viewModel.selectedOrder.getValue()).getId())) {
                                    orderAutoComplete.setText(order.getId());
                                    selectedOrder = order;
                                }
                            }catch (Exception e) {
                            }
                            ordersIds.add(order.getId());
                        }
                        if (getContext() == null) {
                            break;
                        }
                        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getContext(),R.layout.catalogue_item,ordersIds);
                        orderAutoComplete.setAdapter(categoryAdapter);

                        // This break leaves the switch after a non-empty list; the outer break
                        // covers a null or empty reply.
                        break;
                    }
                break;
            case "getCFDITopics":
                CfdiTopicsResponse response = (CfdiTopicsResponse) obj;
                // cfdiTopics is replaced, and cfdiTopicNames is cleared before refilling, so a
                // repeated reply does not duplicate dropdown entries.
                if (response != null && response.getTopics() != null) {
                    cfdiTopics = response.getTopics();
                    ArrayList<String> items = new ArrayList<>();
                    if (response.getTopics() != null && !response.getTopics().isEmpty()) {
                        for (CfdiTopicsResponse.Topic topic : (List<CfdiTopicsResponse.Topic>) response.getTopics()) {
                            // Disabled topics are left out of the dropdown but remain in
                            // cfdiTopics.
                            if (topic.isEnabled()) {
                                items.add(topic.getName());
                            }
                        }
                    }
                    cfdiTopicNames.clear();
                    cfdiTopicNames.addAll(items);
                    if (getContext() == null) {
                        break;
                    }
                    ArrayAdapter<String> cfdiAdapter = new ArrayAdapter<String>(getContext(),R.layout.catalogue_item,cfdiTopicNames);
                    cfdiAutoComplete.setAdapter(cfdiAdapter);
                }
                break;
            // A detail reply replaces the shared selected order, which fires the observer
            // registered in onCreateView.
            case "getOrdersDetail":
                Order order = (Order) obj;
                viewModel.selectedOrder.setValue(order);
                break;
            // The ticket is stored in the ViewModel before navigating, so the next screen can read
            // it. A reply without a ticket pops back instead, and nothing happens once the
            // fragment is detached or the body is null.
            case "createZenDeskTicket":
                TicketResponse ticket = (TicketResponse) obj;
                if (getActivity() != null && ticket != null) {
                    if (ticket.getTicket() != null) {
                        viewModel.createdTicket.setValue(ticket.getTicket());
                        navigationActivity.navController.navigate(R.id.action_contactMessageFragmentPrivate_to_contactFormSendFragment, null, null);

                    } else {
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
                break;
        }
    }

    @Override
    public void error(String tag, String method, Object body, String msg) {
        // Errors hide the spinner, record the message with the tracker and show it as a toast;
        // failure does the same without tracking.
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
        tracker.trackError(msg,"Mensaje de Contacto Privado");
        navigationActivity.showErrorToast(msg);
    }

    @Override
    public void failure(String tag, String method, String msg) {
        BaseActivity.appState.hideProgress(getActivity(), progressBar);
        navigationActivity.showErrorToast(msg);
    }
}
