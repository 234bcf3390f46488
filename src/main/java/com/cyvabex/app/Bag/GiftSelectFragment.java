/*
 * The gift-choosing step of the checkout, opened from the shipping details ("choose gifts") in
 * ResumeActivity's container. It lists the gifts of the order form's first gift group and lets the
 * buyer tick up to the group's limit; confirming sends the ticked gifts to the order form
 * ("addSelectableGift"), publishes the order form the store returns and goes back to the shipping
 * details, which then shows them as chosen.
 */
package com.cyvabex.app.Bag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Response;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.Cart;
import unnamed.ErrorResponse;
import unnamed.GiftAdapter;
import unnamed.ResponseHandler;
import unnamed.SessionManager;
import unnamed.ToastHelper;

public class GiftSelectFragment extends Fragment implements ApiCallback {

    /** The order form and gift group shown; the cart observer (ResponseHandler kind 6) sets them. */
    public String cartId;
    public String giftId;
    /** How many gifts the group allows. */
    public int maxGifts = 1;
    /** The group's gifts, shared with giftAdapter. */
    public final ArrayList gifts = new ArrayList();
    public GiftAdapter giftAdapter;
    public SessionManager session;

    public TextView titleText;
    public RecyclerView giftsList;
    public Button confirmButton;
    public ProgressBar progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_select, container, false);
        titleText = view.findViewById(R.id.tvGiftTitle);
        giftsList = view.findViewById(R.id.rvGifts);
        confirmButton = view.findViewById(R.id.btnConfirmGifts);
        progress = view.findViewById(R.id.progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = SessionManager.getInstance();
        giftAdapter = new GiftAdapter(gifts, requireContext(), false, maxGifts);
        giftAdapter.onSelectionChanged = this::refreshGifts;
        giftsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        giftsList.setAdapter(giftAdapter);
        confirmButton.setOnClickListener(v -> confirmGifts());
        ResumeActivity activity = (ResumeActivity) requireActivity();
        ((TextView) activity.binding.toolbar.title).setText("Obsequios");
        ((TextView) activity.binding.toolbar.subtitle).setText("Detalles");
        ((ImageView) activity.binding.toolbar.backButton).setOnClickListener(v -> activity.getOnBackPressedDispatcher().onBackPressed());
        refreshGifts();
        activity.viewModel.cart.observe(getViewLifecycleOwner(), new ResponseHandler(6, this));
    }

    /** The title names the limit, and confirming needs at least one ticked gift. */
    public final void refreshGifts() {
        if (titleText == null) {
            return;
        }
        titleText.setText("Puedes elegir hasta " + maxGifts + " obsequio(s)");
        confirmButton.setEnabled(giftAdapter != null && !giftAdapter.selectedIds.isEmpty());
    }

    /**
     * Sends the ticked gifts of the group: {"id": group, "selectedGifts": [{"id": gift, "seller":
     * "1", "index": n}]}, n being the gift's place in the group.
     */
    public final void confirmGifts() {
        if (giftId == null || giftAdapter.selectedIds.isEmpty()) {
            return;
        }
        JsonArray selected = new JsonArray();
        for (String id : giftAdapter.selectedIds) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", id);
            gift.addProperty("seller", "1");
            for (int i = 0; i < gifts.size(); i++) {
                if (id.equals(((unnamed.BagItem) gifts.get(i)).getId())) {
                    gift.addProperty("index", i);
                }
            }
            selected.add(gift);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", giftId);
        body.add("selectedGifts", selected);
        BaseActivity.appState.showProgress(getActivity(), progress);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.addSelectableGift(session.apiKey, session.token, "examplestore",
                session.orderFormId, giftId, body), "mainAPI", "addSelectableGift", this);
    }

    @Override
    public void success(String api, String method, Object response) {
        if (getActivity() == null) {
            return;
        }
        BaseActivity.appState.hideProgress(getActivity(), progress);
        Cart cart = (Cart) ((Response) response).body();
        if (cart != null) {
            session.cart = cart;
            ((ResumeActivity) getActivity()).viewModel.cart.setValue(cart);
        }
        getActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void error(String api, String method, Object response, String errorBody) {
        if (getActivity() == null) {
            return;
        }
        BaseActivity.appState.hideProgress(getActivity(), progress);
        ToastHelper.make(R.style.mytoast_error, requireContext(), ErrorResponse.messageOf(errorBody)).show();
    }

    @Override
    public void failure(String api, String method, String message) {
        if (getActivity() == null) {
            return;
        }
        BaseActivity.appState.hideProgress(getActivity(), progress);
        ToastHelper.make(R.style.mytoast_error, requireContext(), "No fue posible guardar tus obsequios.").show();
    }
}
