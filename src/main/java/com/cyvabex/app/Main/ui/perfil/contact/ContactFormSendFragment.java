/*
 * Shows the confirmation after a ticket is created. It looks up the activity-scoped
 * ContactViewModel that the contact form filled. It then observes createdTicket through a
 * ResponseObserver built with code 3 and this fragment. The action button goes back through the
 * host activity. The param1 and param2 arguments are read into locals and not kept.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import androidx.lifecycle.ViewModelProviderGetKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ResponseObserver;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelStore;
import unnamed.ErrorUtils;
import unnamed.ContactViewModel;
import kotlin.reflect.KClass;

public class ContactFormSendFragment extends Fragment {

    public NavigationActivity navigationActivity;
    public TextView messageText;
    public Button sendButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_contact_form_send, container, false);

        messageText = root.findViewById(R.id.textView20);

        navigationActivity = (NavigationActivity) getActivity();

        sendButton = root.findViewById(R.id.buttonAction);

        // Looks up the view model in the activity's store under the default key, so this is the
        // instance on which ContactFormFragment set createdTicket before navigating here.
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = ViewModelProviderGetKt.defaultCreationExtras(activity);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // No qualified name means no key, so the error is reported and null is returned as the
        // view.
        if (qualifiedName == null) {
            ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        ContactViewModel viewModel = (ContactViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));


        // Bound to the view lifecycle, so updates stop once this view is destroyed.
        viewModel.createdTicket.observe(getViewLifecycleOwner(), new ResponseObserver(3, this));

        // The button only goes back; it sends nothing.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationActivity.onBackPressed();
            }
        });

        return root;
    }
}
