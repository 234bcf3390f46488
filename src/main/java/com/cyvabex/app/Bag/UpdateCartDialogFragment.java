/*
 * Shows the cart's products in a full-screen transparent dialog with a close icon and an action
 * button. onCreate reads the items and the cartEmpty flag from the arguments and resolves the
 * listener. onCreateView checks the required views and builds the binding. onViewCreated fills the
 * list and wires both buttons to DialogClickListener. For an empty cart the action button reads as
 * continue shopping, and cancelling reports onDismissed.
 */
package com.cyvabex.app.Bag;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.ArrayList;

import unnamed.DialogUpdateCartBinding;
import unnamed.Checks;
import unnamed.ViewFinder;
import unnamed.DialogClickListener;
import unnamed.DispatchRunnable;
import unnamed.CheckoutItemAdapter;

public class UpdateCartDialogFragment extends DialogFragment {
    public DialogUpdateCartBinding binding;
    /**
     * May be set directly before the dialog is shown; onCreate fills it only while still null,
     * trying the parent fragment before the activity.
     */
    public CartUpdateListener listener;
    /**
     * A raw list passed straight to CheckoutItemAdapter; it stays empty when the "items" argument
     * is missing.
     */
    public ArrayList items = new ArrayList<>();
    public boolean cartEmpty = false;

    public interface CartUpdateListener {
        void onCartUpdated();
        /**
         * Has an empty default, so implementers need only onCartUpdated.
         */
        default void onDismissed() {}
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs on back press or cancel, not on a plain dismiss, and onStart stops outside
        // touches from cancelling; onDismissed is sent only for an empty cart.
        if (cartEmpty && listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.UpdateCartDialogTheme);
        
        if (getArguments() != null && getArguments().getSerializable("items") != null) {
            items = (ArrayList) getArguments().getSerializable("items");
        }
        if (getArguments() != null) {
            cartEmpty = getArguments().getBoolean("cartEmpty", false);
        }
        
        if (listener == null && getParentFragment() instanceof CartUpdateListener) {
            listener = (CartUpdateListener) getParentFragment();
        }
        if (listener == null && getActivity() instanceof CartUpdateListener) {
            listener = (CartUpdateListener) getActivity();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching; the dialog attaches it.
        View view = inflater.inflate(R.layout.dialog_update_cart, container, false);
        
        // id is set before each lookup, so on failure it names the first missing view in the error
        // below.
        int id = R.id.btnContinue;
        Button btnContinue = (Button) ViewFinder.findChildView(view, R.id.btnContinue);
        if (btnContinue != null) {
            id = R.id.clUpdateCart;
            ConstraintLayout clUpdateCart = (ConstraintLayout) ViewFinder.findChildView(view, R.id.clUpdateCart);
            if (clUpdateCart != null) {
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) ViewFinder.findChildView(view, R.id.ivClose);
                if (ivClose != null) {
                    id = R.id.rvProducts;
                    RecyclerView rvProducts = (RecyclerView) ViewFinder.findChildView(view, R.id.rvProducts);
                    if (rvProducts != null) {
                        id = R.id.tvDescription;
                        TextView tvDescription = (TextView) ViewFinder.findChildView(view, R.id.tvDescription);
                        if (tvDescription != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewFinder.findChildView(view, R.id.tvTitle);
                            if (tvTitle != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                // Root, continue button, close icon and list go into the binding;
                                // the other three views only have to exist.
                                binding = new DialogUpdateCartBinding(root, btnContinue, ivClose, rvProducts);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        
        String name = view.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(name));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; onViewCreated reads the binding only
        // after a fresh onCreateView.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart, when the dialog exists. The window fills the screen with a
            // transparent, undimmed background, so only the layout's own content shows.
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                 dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                 dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                 dialog.getWindow().setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((RecyclerView) binding.listView).setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.listView).setAdapter(new CheckoutItemAdapter(2, requireContext(), items));

        // Four or more items post a DispatchRunnable to the list, which runs after the list is
        // laid out; three or fewer skip it.
        if (items.size() > 3) {
            ((RecyclerView) binding.listView).post(new DispatchRunnable(13, this));
        }

        // Set listeners
        ((ImageView) binding.closeButton).setOnClickListener(new DialogClickListener(this, 0));
        
        // Only the text changes for an empty cart; the same listener handles the action in both
        // cases.
        if (cartEmpty) {
            ((Button) binding.actionButton).setText(R.string.txt_update_cart_continue_shopping);
        }
        ((Button) binding.actionButton).setOnClickListener(new DialogClickListener(this, 1));
    }
}
