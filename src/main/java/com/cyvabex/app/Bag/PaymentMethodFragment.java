/*
 * Checkout step 3, payment, shown in ResumeActivity's container after the delivery step sent the
 * shipping data. It shows the order total, the buyer's saved PayPal billing agreements (each can be
 * chosen or deleted, "deleteBAToken") and the payment options (card, transfer, cash, PayPal,
 * credit). Paying puts the chosen payment on the order form ("paymentData") and then places the
 * order ("transaction"); a PayPal payment without a saved agreement first goes through
 * PaypalPaymentActivity, which answers with a new agreement; a PayPal payment is then paid in the
 * monthly instalments the buyer picks (SelectMSIPayPalRT) among the plans PayPal offers on the
 * agreement for the amount PayPal pays ("getFinancingOptions"). A gift card typed and applied is
 * looked up ("searchGiftCards", answered by DispatchAdapter kind 5): one whose balance covers part
 * of the total pays that part, and the chosen option pays the rest. A placed order empties the bag, and
 * the checkout and the bag under it close.
 */
package com.cyvabex.app.Bag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.paypalrt.SelectMSIPayPalRT;
import com.cyvabex.ck.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.FinancingOptionsRequest;
import unnamed.FinancingOptionsResponse;
import unnamed.BillingAgreementsRequest;
import unnamed.BillingAgreementsResponse;
import unnamed.Cart;
import unnamed.DispatchAdapter;
import unnamed.EcommerceTracker;
import unnamed.ErrorResponse;
import unnamed.InstallmentOption;
import unnamed.PaymentMethodItem;
import unnamed.SessionManager;
import unnamed.ToastHelper;

public class PaymentMethodFragment extends Fragment implements ApiCallback {

    /** The payment options as the order form names them (its paymentSystem). */
    public static final String CARD = "Tarjeta";
    public static final String TRANSFER = "Transferencia";
    public static final String CASH = "Efectivo";
    public static final String PAYPAL = "PayPal";
    public static final String CREDIT = "Credito";
    /** The gift card's share of a split payment. */
    public static final String GIFT_CARD = "Tarjeta de regalo";

    /** The views of fragment_payment_method the step and its replies use. */
    public static final class Binding {
        public final View root;
        public final TextView totalText;
        public final LinearLayout cardOptionLayout;
        public final LinearLayout transferOptionLayout;
        public final LinearLayout cashOptionLayout;
        public final LinearLayout walletOptionLayout;
        public final LinearLayout creditOptionLayout;
        public final RecyclerView savedMethodsList;
        public final EditText giftCardInput;
        public final Button applyGiftCardButton;
        public final Button payButton;

        public Binding(View root) {
            this.root = root;
            totalText = root.findViewById(R.id.tvPaymentTotal);
            cardOptionLayout = root.findViewById(R.id.llPaymentCard);
            transferOptionLayout = root.findViewById(R.id.llPaymentTransfer);
            cashOptionLayout = root.findViewById(R.id.llPaymentCash);
            walletOptionLayout = root.findViewById(R.id.llPaymentPaypal);
            creditOptionLayout = root.findViewById(R.id.llPaymentCredit);
            savedMethodsList = root.findViewById(R.id.rvSavedMethods);
            giftCardInput = root.findViewById(R.id.edtGiftCard);
            applyGiftCardButton = root.findViewById(R.id.btnApplyGiftCard);
            payButton = root.findViewById(R.id.btnPay);
        }
    }

    public Binding binding;
    public SessionManager session;
    public SpinKitView progressView;
    public EcommerceTracker trackingHelper;
    /** The order total, in hundredths, from the order form the delivery step left in the session. */
    public Float totalAmount = 0f;
    /** A gift card split: what the card covers and what is left for the other option. */
    public Double secondPaymentAmount = 0d;
    public double firstPaymentAmount;
    public Boolean giftCardValid = Boolean.FALSE;
    /** The code of the gift card last applied. */
    public String giftCardCode;
    /** The chosen option (one of the constants above), null before a choice. */
    public String selectedPayment;
    /** The billing agreement a PayPal payment uses: a saved one or the one PayPal just made. */
    public String billingAgreement;
    public final ArrayList<PaymentMethodItem> billingAgreements = new ArrayList<>();
    /**
     * The monthly instalments a PayPal payment is paid in, chosen in SelectMSIPayPalRT (with the
     * interval between them); null until chosen, and again when another option is picked.
     */
    public Integer installments;
    public String installmentInterval;
    public SavedMethodsAdapter savedMethodsAdapter;
    private ActivityResultLauncher<Intent> paypalLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paypalLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPaypalResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_method, container, false);
        binding = new Binding(view);
        progressView = view.findViewById(R.id.progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        session = SessionManager.getInstance();
        trackingHelper = new EcommerceTracker(requireContext());
        ResumeActivity activity = (ResumeActivity) requireActivity();
        ((TextView) activity.binding.toolbar.title).setText("Pago");
        ((TextView) activity.binding.toolbar.subtitle).setText("Env\u00edo");
        ((ImageView) activity.binding.toolbar.backButton).setOnClickListener(v -> activity.getOnBackPressedDispatcher().onBackPressed());

        Cart cart = session.cart;
        if (cart != null && cart.getTotal() != null) {
            totalAmount = cart.getTotal().floatValue();
        }
        binding.totalText.setText(NumberFormat.getCurrencyInstance(Locale.US).format(totalAmount / 100.0F));

        binding.cardOptionLayout.setOnClickListener(v -> selectPayment(CARD, null));
        binding.transferOptionLayout.setOnClickListener(v -> selectPayment(TRANSFER, null));
        binding.cashOptionLayout.setOnClickListener(v -> selectPayment(CASH, null));
        binding.walletOptionLayout.setOnClickListener(v -> selectPayment(PAYPAL, null));
        binding.creditOptionLayout.setOnClickListener(v -> selectPayment(CREDIT, null));
        binding.payButton.setOnClickListener(v -> pay());
        // A card that wasn't found turns "Aplicar" off (DispatchAdapter kind 5); another code turns
        // it on again.
        binding.giftCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                binding.applyGiftCardButton.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        binding.applyGiftCardButton.setOnClickListener(v -> applyGiftCard());

        savedMethodsAdapter = new SavedMethodsAdapter(this);
        binding.savedMethodsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.savedMethodsList.setAdapter(savedMethodsAdapter);
        loadBillingAgreements();
        // The plan picked in the instalments sheet (SelectMSIPayPalRT): the payment goes on with it.
        getChildFragmentManager().setFragmentResultListener(SelectMSIPayPalRT.RESULT_KEY, getViewLifecycleOwner(), (key, result) -> {
            installments = result.getInt("term");
            installmentInterval = result.getString("interval_duration");
            pay();
        });
        trackingHelper.trackCheckOutProgress("3", "M\u00e9todos de Pago");
    }

    /** The buyer's saved PayPal agreements; a guest has none. */
    public final void loadBillingAgreements() {
        if (session.user == null || session.user.getEmail() == null) {
            return;
        }
        BaseActivity.appState.showLoading(getActivity(), progressView);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.getPaypalBillingAgreements(session.token,
                new BillingAgreementsRequest(session.user.getEmail())), "mainAPI", "getBillingAgreements", this);
    }

    /**
     * Looks the typed gift card up with the gift-card provider; DispatchAdapter kind 5 takes the
     * reply (the card's balance against the total). The provider takes no key from the app.
     */
    public final void applyGiftCard() {
        giftCardCode = binding.giftCardInput.getText().toString().trim();
        JsonObject body = new JsonObject();
        body.addProperty("cardCode", giftCardCode);
        BaseActivity.appState.showProgress(getActivity(), progressView);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.searchGiftCards(null, null, body), "mainAPI", "searchGiftCards",
                new DispatchAdapter(5, this));
    }

    /** Marks the option chosen; a saved agreement chooses PayPal with that agreement. */
    public final void selectPayment(String payment, String agreement) {
        selectedPayment = payment;
        billingAgreement = agreement;
        installments = null;
        LinearLayout[] options = {binding.cardOptionLayout, binding.transferOptionLayout, binding.cashOptionLayout,
                binding.walletOptionLayout, binding.creditOptionLayout};
        String[] names = {CARD, TRANSFER, CASH, PAYPAL, CREDIT};
        for (int i = 0; i < options.length; i++) {
            boolean chosen = names[i].equals(payment);
            options[i].setSelected(chosen);
            options[i].setBackgroundResource(chosen ? R.drawable.button_white_with_stroke_without_anchor : R.color.backgroundColor);
        }
        savedMethodsAdapter.notifyDataSetChanged();
    }

    /** Deletes a saved agreement of the buyer; the reply removes it from the list. */
    public final void deleteBillingAgreement(PaymentMethodItem item) {
        JsonObject params = new JsonObject();
        params.addProperty("billing_agreement", item.getBillingAgreement());
        params.addProperty("account", item.getAccount());
        params.addProperty("email", session.user.getEmail());
        BaseActivity.appState.showProgress(getActivity(), progressView);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.deletePaypalBillingAgreement(session.token, params),
                "mainAPI", "deleteBAToken", this);
    }

    /**
     * Pays with the chosen option. PayPal without an agreement asks PayPal for one first
     * (PaypalPaymentActivity), and the payment goes on when it answers.
     */
    public final void pay() {
        if (selectedPayment == null) {
            ToastHelper.make(R.style.mytoast_error, requireContext(), "Selecciona un m\u00e9todo de pago para continuar.").show();
            return;
        }
        // With a gift card applied the chosen option pays what the card leaves: PayPal approves that
        // amount and offers its instalment plans on it.
        long value = Boolean.TRUE.equals(giftCardValid) ? Math.round(firstPaymentAmount) : totalAmount.longValue();
        if (PAYPAL.equals(selectedPayment) && billingAgreement == null) {
            Intent intent = new Intent(requireContext(), PaypalPaymentActivity.class);
            intent.putExtra("amount", value / 100.0F);
            intent.putExtra("email", session.user == null ? "" : session.user.getEmail());
            paypalLauncher.launch(intent);
            return;
        }
        if (PAYPAL.equals(selectedPayment) && installments == null) {
            // PayPal says which instalment plans the agreement gets for this amount; the buyer picks one.
            BaseActivity.appState.showProgress(getActivity(), progressView);
            ApiCallUtil.enqueue(AppConfig.getInstance().service.getFinancingOptions(session.token,
                    new FinancingOptionsRequest(billingAgreement, value)), "mainAPI", "getFinancingOptions", this);
            return;
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentSystem", selectedPayment);
        payment.addProperty("value", value);
        payment.addProperty("referenceValue", value);
        payment.addProperty("installments", installments == null ? 1 : installments);
        if (installmentInterval != null && installments != null) {
            payment.addProperty("installmentsInterval", installmentInterval);
        }
        if (billingAgreement != null) {
            payment.addProperty("billingAgreement", billingAgreement);
        }
        JsonArray payments = new JsonArray();
        if (Boolean.TRUE.equals(giftCardValid)) {
            JsonObject giftCard = new JsonObject();
            giftCard.addProperty("paymentSystem", GIFT_CARD);
            giftCard.addProperty("value", Math.round(secondPaymentAmount));
            giftCard.addProperty("referenceValue", Math.round(secondPaymentAmount));
            giftCard.addProperty("giftCard", giftCardCode);
            payments.add(giftCard);
        }
        payments.add(payment);
        JsonObject body = new JsonObject();
        body.add("payments", payments);
        BaseActivity.appState.showProgress(getActivity(), progressView);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.setPaymentData(session.apiKey, session.token, "examplestore",
                session.orderFormId, body), "mainAPI", "paymentData", this);
    }

    private void onPaypalResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            billingAgreement = result.getData().getStringExtra("billingAgreement");
            loadBillingAgreements();
            pay();
        } else {
            ToastHelper.make(R.style.mytoast_error, requireContext(), "El pago con PayPal fue cancelado.").show();
        }
    }

    /** Tells whether the gift card covers part of the order (split) or can't be used (message). */
    public final void showGiftCardDialog(Boolean split, String message) {
        String text = Boolean.TRUE.equals(split)
                ? "Tu tarjeta de regalo cubre " + NumberFormat.getCurrencyInstance(Locale.US).format(secondPaymentAmount / 100.0d)
                  + ". El resto se paga con el m\u00e9todo elegido."
                : message;
        new AlertDialog.Builder(requireContext()).setTitle(R.string.app_name).setMessage(text)
                .setPositiveButton("Aceptar", (dialog, which) -> dialog.dismiss()).show();
        giftCardValid = split;
    }

    @Override
    public void success(String api, String method, Object response) {
        if (getActivity() == null) {
            return;
        }
        BaseActivity.appState.hideProgress(getActivity(), progressView);
        Object data = ((Response) response).body();
        switch (method) {
            case "getBillingAgreements": {
                billingAgreements.clear();
                List<PaymentMethodItem> saved = data == null ? null : ((BillingAgreementsResponse) data).getBillingAgreements();
                if (saved != null) {
                    billingAgreements.addAll(saved);
                }
                savedMethodsAdapter.notifyDataSetChanged();
                break;
            }
            case "getFinancingOptions": {
                List<InstallmentOption> plans = data == null ? new ArrayList<>() : ((FinancingOptionsResponse) data).getInstallmentOptions();
                if (plans.isEmpty()) {
                    // No plan on offer: one payment.
                    installments = 1;
                    pay();
                } else {
                    SelectMSIPayPalRT.newInstance(plans).show(getChildFragmentManager(), "SelectMSIPayPalRT");
                }
                break;
            }
            case "deleteBAToken":
                loadBillingAgreements();
                if (PAYPAL.equals(selectedPayment)) {
                    selectPayment(null, null);
                }
                ToastHelper.make(R.style.mytoast_success, requireContext(), "Se elimin\u00f3 tu cuenta de PayPal guardada.").show();
                break;
            case "paymentData": {
                Cart cart = (Cart) data;
                session.cart = cart;
                trackingHelper.trackAddPaymentInfo(true, cart == null ? new ArrayList<>() : cart.getItems(),
                        totalAmount / 100.0d, "", selectedPayment);
                JsonObject body = new JsonObject();
                body.addProperty("referenceId", session.orderFormId);
                body.addProperty("value", totalAmount.longValue());
                body.addProperty("referenceValue", totalAmount.longValue());
                BaseActivity.appState.showProgress(getActivity(), progressView);
                ApiCallUtil.enqueue(AppConfig.getInstance().service.setOrderFormTransaction(session.apiKey, session.token,
                        "examplestore", session.orderFormId, body), "mainAPI", "transaction", this);
                break;
            }
            case "transaction":
                orderPlaced((Cart) data);
                break;
            default:
                break;
        }
    }

    /**
     * The order is placed: the bag is emptied, and the checkout and the bag under it close. The
     * message names the order the store made of the form.
     */
    private void orderPlaced(Cart placed) {
        String orderFormId = session.orderFormId;
        String orderId = placed != null && placed.getOrderGroup() != null ? placed.getOrderGroup() : orderFormId;
        if (placed != null) {
            trackingHelper.trackPurchase(true, placed.getItems(), totalAmount / 100.0d, shippingOf(placed), orderFormId);
        }
        session.orderFormId = null;
        session.cart = null;
        session.bagCount = "0";
        session.closeRequested = true;
        SessionManager.remove(requireContext(), "orderId");
        SessionManager.remove(requireContext(), "addressPickup");
        SessionManager.remove(requireContext(), "pickupFlowO3");
        ToastHelper.make(R.style.mytoast_success, requireContext(), "\u00a1Gracias! Tu pedido " + orderId + " fue recibido.").show();
        requireActivity().finish();
    }

    /** The order's shipping (its "Shipping" totals line), in currency units like the total. */
    private static double shippingOf(Cart order) {
        if (order.getTotalizers() != null) {
            for (Cart.CartCharge charge : order.getTotalizers()) {
                if ("Shipping".equals(charge.getId())) {
                    return charge.getValue() / 100.0d;
                }
            }
        }
        return 0d;
    }

    @Override
    public void error(String api, String method, Object response, String errorBody) {
        if (getActivity() == null) {
            return;
        }
        BaseActivity.appState.hideProgress(getActivity(), progressView);
        trackingHelper.trackError(errorBody, "M\u00e9todos de Pago");
        if (method.equals("paymentData") || method.equals("transaction")) {
            trackingHelper.trackPayFailure(errorBody);
        }
        if (!method.equals("getBillingAgreements")) {
            ToastHelper.make(R.style.mytoast_error, requireContext(), ErrorResponse.messageOf(errorBody)).show();
        }
    }

    @Override
    public void failure(String api, String method, String message) {
        if (getActivity() == null) {
            return;
        }
        BaseActivity.appState.hideProgress(getActivity(), progressView);
        if (!method.equals("getBillingAgreements")) {
            ToastHelper.make(R.style.mytoast_error, requireContext(), "No hay conexi\u00f3n, intenta de nuevo.").show();
        }
    }

    /**
     * The saved billing agreements, rows of item_saved_payment: the PayPal account, marked when
     * chosen; a tap chooses it, the delete button deletes it.
     */
    public static final class SavedMethodsAdapter extends RecyclerView.Adapter<SavedMethodsAdapter.Holder> {
        private final PaymentMethodFragment fragment;

        SavedMethodsAdapter(PaymentMethodFragment fragment) {
            this.fragment = fragment;
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView account;
            final Button delete;

            Holder(View itemView) {
                super(itemView);
                account = itemView.findViewById(R.id.tvSavedAccount);
                delete = itemView.findViewById(R.id.btnDeleteSaved);
            }
        }

        @Override
        public int getItemCount() {
            return fragment.billingAgreements.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_payment, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            PaymentMethodItem item = fragment.billingAgreements.get(position);
            holder.account.setText("PayPal \u00b7 " + item.getAccount());
            boolean chosen = item.getBillingAgreement() != null && item.getBillingAgreement().equals(fragment.billingAgreement);
            holder.itemView.setSelected(chosen);
            holder.itemView.setBackgroundResource(chosen ? R.drawable.button_white_with_stroke_without_anchor : R.color.backgroundColor);
            holder.itemView.setOnClickListener(v -> fragment.selectPayment(PAYPAL, item.getBillingAgreement()));
            holder.delete.setOnClickListener(v -> fragment.deleteBillingAgreement(item));
        }
    }
}
