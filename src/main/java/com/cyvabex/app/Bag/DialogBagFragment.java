package com.cyvabex.app.Bag;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.app.MyApplication;
import com.cyvabex.ck.R;

import unnamed.AddToBagViewModel;
import unnamed.ClickDispatcher;
import unnamed.ResponseHandler;
import unnamed.SessionManager;

/**
 * The "added to your bag" dialog, shown after a product was put in the bag (the favourites tab
 * shows it with the argument "bag" true). It loads the bag's order form through the bag's view
 * model (the one BagActivity uses, kept in the application's store) and shows the item count,
 * the subtotal and how far the bag is from free shipping (ResponseHandler kind 4 fills those).
 * "Ver bolsa" opens BagActivity (ClickDispatcher kind 13); "Seguir comprando" closes the dialog.
 * When it closes, the screen that showed it (a Listener among the activity's fragments) is told,
 * so it can bring itself up to date.
 */
public class DialogBagFragment extends DialogFragment {

    /** A screen that shows this dialog and wants to know when it is closed. */
    public interface Listener {
        void onResumeRequested();
    }

    public SessionManager session;
    public TextView titleText, itemCountText, subtotalText, discountText, shippingMessageText;
    /** The free-shipping progress, 0 to 100. */
    public ProgressBar progressBar;
    public Button goToBagButton, continueButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bag, container, false);
        session = SessionManager.getInstance();
        titleText = view.findViewById(R.id.text_bag_title);
        itemCountText = view.findViewById(R.id.text_bag_count);
        subtotalText = view.findViewById(R.id.text_bag_subtotal);
        discountText = view.findViewById(R.id.text_bag_shipping_limit);
        shippingMessageText = view.findViewById(R.id.text_bag_shipping_message);
        progressBar = view.findViewById(R.id.progress_bag_shipping);
        goToBagButton = view.findViewById(R.id.button_go_to_bag);
        continueButton = view.findViewById(R.id.button_continue_shopping);

        boolean bag = getArguments() == null || getArguments().getBoolean("bag", true);
        titleText.setText(bag ? R.string.dialog_bag_title : R.string.dialog_bag_title_favorites);
        itemCountText.setText(getString(R.string.dialog_bag_count, session.bagCount));

        goToBagButton.setOnClickListener(new ClickDispatcher(13, this));
        continueButton.setOnClickListener(v -> dismiss());

        // The same view model instance as the bag screen's: the default key in the application's
        // store.
        MyApplication application = (MyApplication) requireActivity().getApplication();
        AddToBagViewModel viewModel = new ViewModelProvider(application.modelStore,
                new ViewModelProvider.NewInstanceFactory()).get(AddToBagViewModel.class);
        viewModel.repository.cartData.observe(getViewLifecycleOwner(), new ResponseHandler(4, this));
        viewModel.loadCart(session.orderFormId);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() != null) {
            Listener listener = findListener(getActivity().getSupportFragmentManager());
            if (listener != null) {
                listener.onResumeRequested();
            }
        }
    }

    /** The first added fragment of the activity (searched depth first) that is a Listener. */
    private static Listener findListener(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof Listener && fragment.isAdded()) {
                return (Listener) fragment;
            }
            if (fragment.isAdded()) {
                Listener child = findListener(fragment.getChildFragmentManager());
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
