/*
 * Runs the order-related contact form for a logged-in user. onCreateView binds the same field set
 * as the public form and prefills it from BaseActivity.analytics.user. It then gets the
 * activity-scoped ContactViewModel and requests the first page of orders while a progress
 * indicator shows. On success the dropdown is filled with order ids, or, when there are no orders,
 * a notice is shown and the screen goes back. Each ApiCallback method hides the progress indicator
 * first, so it is cleared on every outcome.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModelProviderGetKt;
import unnamed.AppConfig;
import unnamed.ApiCall;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.VtexStoreService;
import unnamed.ApiCallback;
import com.google.gson.JsonObject;
import unnamed.QuantityItemClickListener;
import unnamed.Order;
import unnamed.ClickDispatcher;
import unnamed.EcommerceTracker;
import retrofit2.Response;
import kotlin.jvm.internal.Reflection;
import unnamed.ProgressDrawable;
import unnamed.QuantityFocusListener;
import unnamed.OrdersResponse;
import androidx.lifecycle.ViewModelStore;
import unnamed.ApiCallUtil;
import unnamed.ErrorUtils;
import unnamed.ContactViewModel;
import kotlin.reflect.KClass;

/**
 * Receives the orders reply through ApiCallback, routed by the "getOrders" tag.
 */
public class ContactFormFragmentPrivate extends Fragment implements ApiCallback {

    public NavigationActivity navigationActivity;
    public ContactViewModel viewModel;
    public ProgressBar progressBar;
    public EcommerceTracker tracker;
    public TextInputLayout searchStoreLayout;
    public TextInputLayout textInputLayout2;
    public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
    public TextInputLayout textInputLayout4;
    public TextInputLayout textInputLayout5;
    public TextInputLayout textInputLayout6;
    public TextInputEditText textInput1,textInput2;
    public TextInputEditText textInput5,phoneInput;
    public final ArrayList<TextInputEditText> inputTexts = new ArrayList<>();
    public AutoCompleteTextView orderInput;
    /**
     * Orders in reply order, aligned with the dropdown's id strings, so position i maps to
     * orders.get(i).
     */
    public final ArrayList<Order> orders = new ArrayList<>();

    public Order selectedOrder;

    public EditText messageInput;

    public ContactFormFragmentPrivate() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contact_form_private, container, false);

        // The cast assumes a NavigationActivity host; the back icon and all toasts go through this
        // reference.
        navigationActivity = (NavigationActivity) getActivity();

        tracker = new EcommerceTracker(requireContext());

        ConstraintLayout topNavigationBar = root.findViewById(R.id.top_navigation_bar);
        ((TextView) root.findViewById(R.id.top_navigation_bar_title)).setText("Contáctanos");

        // Goes back on "Back" icon pressed.
        ((ImageView) root.findViewById(R.id.top_navigation_bar_back_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationActivity.onBackPressed();
            }
        });


        // This is the same activity-scoped lookup as the public form. Both forms and the
        // confirmation screen therefore get one ContactViewModel instance, keyed by the
        // default-key prefix plus the qualified class name.
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = ViewModelProviderGetKt.defaultCreationExtras(activity);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Without a qualified name the error is reported and no view is returned.
        if (qualifiedName == null) {
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        viewModel = (ContactViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

        progressBar = root.findViewById(R.id.progress);
        // The ProgressDrawable built with code 2 replaces the bar's indeterminate drawable before
        // the bar is first shown.
        ProgressDrawable progressDrawable = new ProgressDrawable(2);
        progressBar.setIndeterminateDrawable(progressDrawable);

        messageInput = root.findViewById(R.id.editTextTextMultiLine);

        searchStoreLayout = root.findViewById(R.id.tilSearchStore);
        textInputLayout2 = root.findViewById(R.id.textinput_2);
        textInputLayout4 = root.findViewById(R.id.textinput_4);
        textInputLayout5 = root.findViewById(R.id.textinput_5);
        textInputLayout6 = root.findViewById(R.id.textinput_6);

        textInput1 = root.findViewById(R.id.textinput_1_edittext);
        textInput2 = root.findViewById(R.id.textinput_2_edittext);
        textInput5 = root.findViewById(R.id.textinput_5_edittext);
        phoneInput = root.findViewById(R.id.textinput_6_edittext);

        orderInput = root.findViewById(R.id.textinput_4_autocomplete);


        // A view made again starts its lists afresh, without the views of the one before.
        inputTexts.clear();
        inputLayouts.clear();
        inputTexts.add(textInput1);
        inputTexts.add(textInput2);
        inputTexts.add(textInput5);
        inputTexts.add(phoneInput);

        inputLayouts.add(searchStoreLayout);
        inputLayouts.add(textInputLayout2);
        inputLayouts.add(textInputLayout4);
        inputLayouts.add(textInputLayout5);
        inputLayouts.add(textInputLayout6);

        // Without a logged-in user the form is left right away.
        if(BaseActivity.analytics.user != null){
            // Unlike the public form, name and email are set without empty checks. The mobile
            // number is used only when the phone is null, so an empty phone string still wins.
            textInput1.setText(BaseActivity.analytics.user.getFirstName());
            textInput2.setText(BaseActivity.analytics.user.getEmail());
            textInput5.setText(BaseActivity.analytics.user.getLastName());
            if(BaseActivity.analytics.user.getPhone() != null){
                String tel = BaseActivity.analytics.user.getPhone().replace("+52","");
                phoneInput.setText(tel);
            }else{
                if(BaseActivity.analytics.user.getMobile() != null){
                    String tel = BaseActivity.analytics.user.getMobile().replace("+52","");
                    phoneInput.setText(tel);
                }
            }

        }else{
            // The back press is dispatched, but the method carries on, so the listeners, the
            // orders request and the tracking below still run.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }


        // The focus listener gets code 2 and the item listener code 3 with this fragment; the
        // public form uses codes 1 and 2.
        orderInput.setOnFocusChangeListener(new QuantityFocusListener(2, this));

        // TYPE_NULL blocks the keyboard, so an order can only be picked from the list.
        orderInput.setInputType(InputType.TYPE_NULL);

        orderInput.setOnItemClickListener(new QuantityItemClickListener(3, this));


        // Submit delegates to ClickDispatcher with code 7 and this fragment.
        root.findViewById(R.id.btnEditBag).setOnClickListener(new ClickDispatcher(7, this));

        // Only page 1 with 30 per page is requested, so a user with more orders is offered just
        // the first 30 returned.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("page",1);
        requestParams.addProperty("per_page",30);

        // The progress bar is shown before the enqueue; each of success, error and failure hides
        // it.
        BaseActivity.appState.showProgress(getActivity(),progressBar);

        ApiCall<OrdersResponse> poCall = ((VtexStoreService) AppConfig.getInstance().service)
                .listOrders(BaseActivity.analytics.apiKey,BaseActivity.analytics.token,"vtex",requestParams);

        ApiCallUtil.enqueue(poCall, "mainAPI","getOrders", this);

        // Form start is tracked with form id "10".
        tracker.trackForm("10","Contactanos/Pedido", AppConfig.getInstance().baseUrl+"v1/tommy/axo/zendesk/ctg/temas/formtype/privado");

        return root;
    }

    @Override
    public void success(String controller, String function, Object result) {
        // Hidden before the switch, so it is cleared even for tags with no case.
        BaseActivity.appState.hideProgress(getActivity(),progressBar);
        Response<?> apiResponse = (Response<?>) result;
        switch (function) {
            case "getOrders":
                // A reply after the screen has gone sets nothing.
                if (getContext() == null) {
                    break;
                }
                OrdersResponse response = (OrdersResponse) apiResponse.body();
                if(response != null){
                    // A null or empty order list shows a notice and goes back. A null data payload
                    // only hides the progress bar.
                    if(response.getOrders() != null && !response.getOrders().isEmpty()){
                        // A view made again (back from the next step) asks again, so the orders
                        // of the last reply are replaced, not added to.
                        orders.clear();
                        orders.addAll(response.getOrders());

                        List<String> ordersString = new ArrayList<>();

                        // Each order contributes its order id. Orders X and Y give dropdown
                        // entries X's id and Y's id at positions 0 and 1.
                        for (Order order : (List<Order>) response.getOrders()) {
                            ordersString.add(order.getOrderId());
                        }


                        // This ArrayAdapter constructor uses catalogue_item as the whole row view,
                        // so that layout has to be a TextView.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.catalogue_item,ordersString);

                        orderInput.setAdapter(adapter);
                    } else{
                        navigationActivity.showSuccessToast("No cuentas con pedidos válidos para aclaración.");
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                }
                break;
        }
    }

    /**
     * An error is tracked and then toasted; failure below only toasts.
     */
    @Override
    public void error(String controller, String function, Object error, String message) {
        BaseActivity.appState.hideProgress(getActivity(),progressBar);
        tracker.trackError(message,"Formulario de Contacto");
        navigationActivity.showErrorToast(message);
    }

    @Override
    public void failure(String controller, String function, String failure) {
        BaseActivity.appState.hideProgress(getActivity(),progressBar);
        navigationActivity.showErrorToast(failure);
    }
}
