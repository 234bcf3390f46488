/*
 * Runs the public contact form, which turns a chosen topic and a message into a support ticket.
 * onCreateView binds the fields and prefills them from the SessionManager user. It also gets the
 * activity-scoped ContactViewModel and enqueues the topics request. Every reply comes back through
 * the ApiCallback methods and is routed by the function tag given at enqueue time. The topics
 * reply fills the dropdown. The "getOrCreateZenDeskUser" reply stores the user and then builds and
 * enqueues the ticket. The ticket reply publishes the ticket through the shared view model and
 * navigates to the confirmation screen.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TicketDescription;
import unnamed.ZendeskTicket;
import androidx.lifecycle.ViewModelProviderGetKt;
import unnamed.AppConfig;
import unnamed.ApiCall;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.VtexStoreService;
import unnamed.ApiCallback;
import unnamed.TicketResponse;
import com.google.gson.JsonObject;
import unnamed.QuantityItemClickListener;
import unnamed.ClickDispatcher;
import unnamed.EcommerceTracker;
import retrofit2.Response;
import unnamed.ZendeskCustomField;
import unnamed.ZenDeskTopicsResponse;
import kotlin.jvm.internal.Reflection;
import unnamed.ZendeskUserResponse;
import unnamed.SessionManager;
import unnamed.TicketTag;
import unnamed.QuantityFocusListener;
import com.google.gson.internal.bind.JsonTreeWriter;
import androidx.lifecycle.ViewModelStore;
import unnamed.ViewModelObserver;
import unnamed.ApiCallUtil;
import unnamed.ErrorUtils;
import unnamed.ContactViewModel;
import kotlin.reflect.KClass;
import unnamed.ZenDeskTopic;

/**
 * Implements ApiCallback so that ApiCallUtil.enqueue can pass this fragment as the receiver of
 * success, error and failure for every request it enqueues.
 */
public class ContactFormFragment extends Fragment implements ApiCallback {

    public NavigationActivity navigationActivity;
    public ContactViewModel viewModel;
    public TextInputLayout searchStoreLayout;
    public TextInputLayout textInputLayout2;
    /**
     * inputLayouts and inputTexts are filled in onCreateView in a fixed order. For inputTexts that
     * order is first name, email, last name, phone, so code walking the list sees the fields in
     * that order.
     */
    public final ArrayList<TextInputLayout> inputLayouts = new ArrayList<>();
    public TextInputLayout textInputLayout4;
    public TextInputLayout textInputLayout5;
    public TextInputLayout textInputLayout6;
    public TextInputEditText textInput1,textInput2;
    public TextInputEditText textInput5,phoneInput;
    public final ArrayList<TextInputEditText> inputTexts = new ArrayList<>();
    public AutoCompleteTextView topicInput;
    /**
     * Holds the Topic objects from the topics reply in the same order as the names given to the
     * dropdown, so a dropdown position indexes the matching Topic here.
     */
    public final ArrayList<ZenDeskTopic> topics = new ArrayList<>();

    /**
     * Read when the ticket is built, both for its value (first custom field) and its name
     * (subject), so it has to be set before the user reply arrives.
     */
    public ZenDeskTopic selectedTopic;

    public EditText messageInput;

    public SessionManager session;

    public EcommerceTracker tracker;

    public ContactFormFragment() {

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
        View root = inflater.inflate(R.layout.fragment_contact_form, container, false);

        // The SessionManager singleton supplies the user that prefills the form, and the token and
        // userId that go with both requests.
        session = SessionManager.getInstance();

        tracker = new EcommerceTracker(requireContext());

        // The provider is built over the activity's ViewModelStore rather than the fragment's. The
        // ContactViewModel is therefore shared with ContactFormSendFragment and outlives this
        // fragment. The key is the fixed default-key prefix plus the class's qualified name.
        if(getActivity() != null){
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras creationExtras = ViewModelProviderGetKt.defaultCreationExtras(activity);
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // A class without a qualified name cannot be keyed. The error is reported and
            // onCreateView returns null, leaving the fragment without a view.
            if (qualifiedName == null) {
                ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            viewModel = (ContactViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        }

        // Observation is bound to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment itself lives on.
        viewModel.zendeskUser.observe(getViewLifecycleOwner(), new ViewModelObserver());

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

       topicInput = root.findViewById(R.id.textinput_4_autocomplete);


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

        root.findViewById(R.id.top_navigation_bar_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Prefill the form with the logged-in user's data; the phone drops the +52 prefix.
        if(session.user != null){
            // Each field is set only for a non-null, non-empty value; otherwise the layout's own
            // text stays.
            if(session.user.getFirstName() != null && !session.user.getFirstName().isEmpty()){
                textInput1.setText(session.user.getFirstName());
            }
            if(session.user.getEmail() != null && !session.user.getEmail().isEmpty()){
                textInput2.setText(session.user.getEmail());
            }
            if(session.user.getLastName() != null && !session.user.getLastName().isEmpty()){
                textInput5.setText(session.user.getLastName());
            }
            // The phone number wins over the mobile number. replace strips every "+52", so
            // "+525512345678" shows as "5512345678"; the prefix is put back when the ticket is
            // built.
            if(session.user.getPhone() != null && !session.user.getPhone().isEmpty()){
                String tel = session.user.getPhone().replace("+52","");
                phoneInput.setText(tel);
            }else{
                if(session.user.getMobile() != null && !session.user.getMobile().isEmpty()){
                    String tel = session.user.getMobile().replace("+52","");
                    phoneInput.setText(tel);
                }
            }
        }

        // The focus listener gets code 1 and the item listener code 2, both with this fragment, so
        // those codes select how the topic dropdown reacts.
        topicInput.setOnFocusChangeListener(new QuantityFocusListener(1, this));

        // TYPE_NULL keeps the soft keyboard away and blocks typing, so a topic can only be picked
        // from the list.
        topicInput.setInputType(InputType.TYPE_NULL);

        topicInput.setOnItemClickListener(new QuantityItemClickListener(2, this));

        // The cast assumes a NavigationActivity host. Error toasts, failure toasts and the
        // post-ticket navigation all go through this reference.
        navigationActivity = (NavigationActivity) getActivity();

        // Build the layout file's elements.
        ConstraintLayout topNavigationBar = root.findViewById(R.id.top_navigation_bar);
        ((TextView) root.findViewById(R.id.top_navigation_bar_title)).setText(getText(R.string.Contactanos));

        // The submit button delegates to ClickDispatcher with code 6 and this fragment.
        root.findViewById(R.id.btnEditBag).setOnClickListener(new ClickDispatcher(6, this));

        VtexStoreService appStateEndpoints = (VtexStoreService) AppConfig.getInstance().service;
        SessionManager sessionManager = session;
        // Requests the topic list with the session token and user id. The tag "getZenDeskTopics"
        // is the string success switches on, so the two must match exactly.
        ApiCall<ZenDeskTopicsResponse> call = appStateEndpoints.getZendeskFormType(sessionManager.apiKey,sessionManager.token,"axo","publico");
        ApiCallUtil.enqueue(call, "mainAPI","getZenDeskTopics", this);

        // Tracks the form start with form id "12" and the same endpoint that trackFormSubmit uses,
        // so the start and submit events pair up.
        tracker.trackForm("12","Contáctanos", AppConfig.getInstance().baseUrl+"v1/tommy/axo/zendesk/ticket/create");

        return root;
    }



    /**
     * Casts result to ApiResponse2 and dispatches on the function tag from enqueue; a tag with no
     * case does nothing.
     */
    @Override
    public void success(String controller, String function, Object result) {
        Response<?> apiResponse = (Response<?>) result;
        switch (function) {
            case "getZenDeskTopics":
                // A null data payload leaves topics empty, but an adapter is still set, just with
                // no names.
                ZenDeskTopicsResponse response1 = (ZenDeskTopicsResponse) apiResponse.body();
                if (response1 != null && response1.getData() == null) {
                    response1 = null;
                }
                if(response1 != null) {
                    // A view made again asks again; the last reply's topics are replaced.
                    topics.clear();
                    topics.addAll(response1.getData().getTopics());
                }

                List<String> topicsString = new ArrayList<>();

                if(response1 != null) {
                    // Names are appended in the same order as topics. With topics A and B, picking
                    // the entry at position 1 corresponds to topics.get(1), which is B.
                    for (ZenDeskTopic topic : (List<ZenDeskTopic>) response1.getData().getTopics()) {
                        topicsString.add(topic.getName());
                    }
                }

                // Each name is written into the R.id.item view inside the custom item layout.
                if (getContext() == null) {
                    break;
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.fragment_custom_array_adapter,R.id.item,topicsString);

                topicInput.setAdapter(adapter);


                break;
            case "getOrCreateZenDeskUser":
                ZendeskUserResponse response = (ZendeskUserResponse) apiResponse.body();
                if(response != null){
                    // The user is stored first because the ticket below reads the requester and
                    // submitter ids back from the view model.
                    viewModel.zendeskUser.setValue(response.getUser());



                    JsonObject requestParams = new JsonObject();
                    ArrayList<ZendeskCustomField> customFields = new ArrayList<>();

                    // Builds four custom fields. They are the selected topic's value, the session
                    // user's first and last name joined by a space, the typed phone with "+52" put
                    // back in front, and a fixed platform label. For example, typed "5512345678"
                    // is sent as "+525512345678".
                    customFields.add(new ZendeskCustomField(360050400634L, selectedTopic.getValue()));
                    customFields.add(new ZendeskCustomField(360046153974L, session.user.getFirstName() + " " + session.user.getLastName()));
                    customFields.add(new ZendeskCustomField(360046154174L, "+52" + phoneInput.getText().toString()));
                    customFields.add(new ZendeskCustomField(360051367753L, "App Android"));
                    ArrayList<TicketTag> ticketTags = new ArrayList<>();
                    // A single default TicketTag is attached to every ticket.
                    ticketTags.add(new TicketTag());

                    ZendeskTicket ticket = new ZendeskTicket(
                            selectedTopic.getName(),
                            new TicketDescription(messageInput.getText().toString()),
                            customFields,
                            ((ZendeskUserResponse.User) viewModel.zendeskUser.getValue()).getId(),
                            ((ZendeskUserResponse.User) viewModel.zendeskUser.getValue()).getId(),
                            ticketTags
                    );

                    Gson gson = new Gson();

                    JsonTreeWriter buffer = new JsonTreeWriter();

                    // Gson serializes the ticket by its runtime class into the JsonBuffer, and the
                    // resulting JSON string becomes the "ticket" request parameter.
                    gson.toJson(ticket,ticket.getClass(),buffer);

                    requestParams.add("ticket",buffer.get());

                    VtexStoreService appStateEndpoints = (VtexStoreService) AppConfig.getInstance().service;
                    SessionManager sessionManager = session;
                    ApiCall<TicketResponse> call = appStateEndpoints.createZendeskTicket(sessionManager.apiKey,sessionManager.token,"axo",requestParams);

                    // Passing ContactFormFragment.this routes the reply back into success under
                    // the "createZenDeskTicket" tag.
                    ApiCallUtil.enqueue(call, "mainAPI","createZenDeskTicket", ContactFormFragment.this);

                    // The submit event is tracked when the request is enqueued, not when it
                    // succeeds.
                    tracker.trackFormSubmit("12","Contáctanos",AppConfig.getInstance().baseUrl+"v1/tommy/axo/zendesk/ticket/create","Enviar");
                }
                break;
            case "createZenDeskTicket":
                TicketResponse response2 = (TicketResponse) apiResponse.body();
                if(response2 != null){
                    // Navigation happens only when the reply carries a ticket; otherwise the user
                    // stays on the form and sees no message.
                    if(response2.getTicket() != null){
                        // createdTicket is set before navigating, so the confirmation screen finds
                        // the ticket already there when it observes the same activity-scoped view
                        // model.
                        viewModel.createdTicket.setValue(response2.getTicket());
                        navigationActivity.navController.navigate(R.id.action_contactFormFragment_to_contactFormSendFragment,null,null);
                    }
                }
                break;
        }
    }

    /**
     * An error from any request shows its message and is tracked under the contact-form label,
     * whichever function produced it.
     */
    @Override
    public void error(String controller, String function, Object error, String message) {
        navigationActivity.showErrorToast(message);
        tracker.trackError(message,"Formulario de Contacto");
    }

    /**
     * Failures only show a toast and are not tracked.
     */
    @Override
    public void failure(String controller, String function, String failure) {
        navigationActivity.showErrorToast(failure);
    }
}
