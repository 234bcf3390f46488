/*
 * Runs the first step of the private contact flow. It gets the shared ContactViewModel, requests
 * the private topic list, and, when the ViewModel already holds an order with a non-empty id,
 * requests that order again by id. Topic names fill the dropdown, and a detail reply replaces the
 * shared selected order. When a customer reply arrives under "getOrCreateZenDeskUser", the
 * customer and the selectedTopic field are published to the ViewModel and the app moves on to
 * ContactMessageFragmentPrivate, which reads that topic to shape its form.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import unnamed.ClickDispatcher;
import unnamed.ContactViewModel;
import androidx.lifecycle.ViewModelProviderGetKt;
import unnamed.ZendeskUserResponse;
import unnamed.EcommerceTracker;
import unnamed.Errors;
import kotlin.reflect.KClass;
import unnamed.Order;
import unnamed.OrderDetailObserver;
import unnamed.QuantityFocusListener;
import unnamed.QuantityItemClickListener;
import kotlin.jvm.internal.Reflection;
import unnamed.SessionManager;
import unnamed.StringUtil;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import unnamed.VtexStoreService;
import unnamed.ZenDeskTopic;
import unnamed.ZenDeskTopicsResponse;

/**
 * Serves as the ApiCallback for its own requests, so success dispatches on the method name.
 */
public class ContactOrderDetailFragmentPrivate extends Fragment implements ApiCallback{

    public ContactViewModel viewModel;
    public TextInputLayout orderLayout;
    public AutoCompleteTextView orderAutoComplete;
    public TextView firstLabel, secondLabel, thirdLabel, fourthLabel;
    public NavigationActivity navigationActivity;
    /**
     * Copied into the ViewModel only when a customer reply arrives; the message screen takes its
     * name from there.
     */
    public ZenDeskTopic selectedTopic;
    public EcommerceTracker tracker;
    public ArrayList<Object> layouts = new ArrayList<>();
    /**
     * Topics are appended in reply order, the same order used for the dropdown names, so after the
     * first reply entry i of the adapter matches topics.get(i).
     */
    public ArrayList<ZenDeskTopic> topics = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_contact_order_detail_private, container, false);
        firstLabel = rootview.findViewById(R.id.text_view_2);
        secondLabel = rootview.findViewById(R.id.text_view_4);
        thirdLabel = rootview.findViewById(R.id.text_view_6);
        fourthLabel = rootview.findViewById(R.id.text_view_8);

        // Same activity-scoped lookup as the message screen, so both fragments share one
        // ContactViewModel.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ViewModelProviderGetKt.defaultCreationExtras(activity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
            String className = modelClass.getQualifiedName();
            if (className == null) {
                Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            viewModel = (ContactViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        }
        tracker = new EcommerceTracker(requireContext());

        // Bound to the view lifecycle; each write to selectedOrder, including the getOrdersDetail
        // reply below, reaches OrderDetailObserver.
        viewModel.selectedOrder.observe(getViewLifecycleOwner(),new OrderDetailObserver(this));
        orderLayout = rootview.findViewById(R.id.textinput_4);
        orderAutoComplete = rootview.findViewById(R.id.textinput_4_autocomplete);
        layouts.add(orderLayout);
        orderAutoComplete.setOnFocusChangeListener(new QuantityFocusListener(3,this));
        // Input type 0 suppresses the keyboard, so the field only opens its topic dropdown.
        orderAutoComplete.setInputType(0);
        orderAutoComplete.setOnItemClickListener(new QuantityItemClickListener(5,this));
        navigationActivity = (NavigationActivity) getActivity();
        ConstraintLayout topNavbar = rootview.findViewById(R.id.top_navigation_bar);
        TextView topBarTitle = rootview.findViewById(R.id.top_navigation_bar_title);
        topBarTitle.setText(getString(R.string.Contactanos));
        ImageView backIcon = rootview.findViewById(R.id.top_navigation_bar_back_icon);
        backIcon.setOnClickListener(new BackClickListener(7,this));
        rootview.findViewById(R.id.btnEditBag).setOnClickListener(new ClickDispatcher(10,this));
        // The session's token and storeId authenticate both requests made from here.
        SessionManager analytics = BaseActivity.analytics;
        ApiCall<ZenDeskTopicsResponse> call = ((VtexStoreService) AppConfig.getInstance().service).getZendeskFormType(
                analytics.apiKey,
                analytics.token,
                "axo",
                "privado");
        ApiCallUtil.enqueue(call,"mainAPI","getZenDeskTopics",this);

        // The detail request is sent only when a selected order exists with a non-null, non-empty
        // id; otherwise the screen relies on the topic list alone.
        if(viewModel.selectedOrder != null && viewModel.selectedOrder.getValue() != null && ((Order) viewModel.selectedOrder.getValue()).getId() != null && !((Order) viewModel.selectedOrder.getValue()).getId().isEmpty() ){
            String orderId = ((Order) viewModel.selectedOrder.getValue()).getId();
            ApiCall<Order> orderDetailCall = ((VtexStoreService) AppConfig.getInstance().service).getOrderById(
                    analytics.apiKey,
                    analytics.token,
                    "vtex",
                    orderId);
            ApiCallUtil.enqueue(orderDetailCall,"mainAPI","getOrdersDetail",this);
        }
        // Only used to build the URL passed to the form-start tracking event.
        String endPoint = "v1/tommy/axo/zendesk/user/createorupdate";
        tracker.trackForm("9", "Tema/Contactanos",
                StringUtil.buildUrl(new StringBuilder(),(String) AppConfig.getInstance().baseUrl,endPoint));
        return rootview;
    }

    @Override
    public void success(String tag, String method, Object body) {
        Object obj = ((Response<?>) body).body();
        switch (method) {
            case "getZenDeskTopics":
                ZenDeskTopicsResponse orderlist = (ZenDeskTopicsResponse) obj;
                // A reply after the screen has gone, or without data, sets nothing.
                if (getContext() == null || orderlist != null && orderlist.getData() == null) {
                    break;
                }
                // Names are built from the same topic list just appended, keeping dropdown
                // positions aligned with topics.
                if (orderlist != null) {
                    // A view made again asks again; the last reply's topics are replaced.
                    topics.clear();
                    topics.addAll(orderlist.getData().getTopics());
                    ArrayList<String> topicNames = new ArrayList<>();
                    for (ZenDeskTopic topic: (List<ZenDeskTopic>) orderlist.getData().getTopics()) {
                        topicNames.add(topic.getName());
                    }
                    // This adapter renders each name into the text view R.id.item inside the
                    // custom item layout.
                    ArrayAdapter<String> topicsAdapter = new ArrayAdapter<String>(getContext(),R.layout.fragment_custom_array_adapter,R.id.item,topicNames);
                    orderAutoComplete.setAdapter(topicsAdapter);
                }
                break;
            case "getOrdersDetail":
                Order order = (Order) obj;
                viewModel.selectedOrder.setValue(order);
                break;
            // The customer is stored before the topic, and navigation happens only after both are
            // set, so the next screen finds both values ready.
            case "getOrCreateZenDeskUser":
                ZendeskUserResponse customer = (ZendeskUserResponse) obj;
                if (customer !=null) {
                    viewModel.zendeskUser.setValue(customer.getUser());
                    viewModel.selectedTopic.setValue(selectedTopic);
                    navigationActivity.navController.navigate(R.id.action_contactOrderDetailFragmentPrivate_to_contactMessageFragmentPrivate, null,null);
                }
                break;

        }
    }

    @Override
    public void error(String tag, String method, Object body, String msg) {
        // Unlike the message screen, errors here only show a toast, since this screen shows no
        // progress bar.
        navigationActivity.showErrorToast(msg);
    }

    @Override
    public void failure(String tag, String method, String msg) {
        navigationActivity.showErrorToast(msg);
    }
}
