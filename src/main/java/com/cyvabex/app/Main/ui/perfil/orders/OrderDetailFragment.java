/*
 * Shows one order. The header fields and a status timeline are filled from the Order passed in the
 * "data" argument. A second request then fetches the full order from the store service, and
 * success fills the item list and an optional payment barcode from it. The invoicing card's look
 * and click behaviour are set by updateInvoiceState. onInvoiceFinished opens an in-progress
 * dialog, and onProcessDismissed switches the card to its generated look. The argument order is
 * read in onCreate and must be present before onViewCreated, which uses it without a null check.
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCallUtil;
import retrofit2.Response;
import unnamed.ClickDispatcher2;
import unnamed.DescriptorUtils;
import unnamed.NoOpClickListener;
import unnamed.EcommerceTracker;
import unnamed.Order;
import unnamed.OrderActionListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import unnamed.SessionManager;
import unnamed.StoreAdapter;
import unnamed.VtexStoreService;

public class OrderDetailFragment extends Fragment implements ApiCallback, DatosFiscalesDialogFragment.OnInvoiceListener,
        FacturaEnProcesoDialogFragment.OnProcessDismissListener {

    /**
     * Order summary deserialized from the "data" argument. It drives the header and the timeline,
     * and supplies the id used for the detail request and the invoice dialog.
     */
    public Order order;
    public NavigationActivity activity;
    public RecyclerView itemsList;
    public ImageView backIcon, barcodeImage, invoiceImage;
    public TextView titleText, barcodeTitle, invoiceTitle, invoiceSubtitle;
    public Button btnAction, invoiceButton;
    public ConstraintLayout invoiceLayout, statusLayout, canceledLayout;
    public EcommerceTracker analytics;
    /**
     * Full order returned by the detail request. It stays null until success handles
     * "getOrdersDetail".
     */
    public Order loadedOrder;

    /**
     * Markers for the five normal timeline steps. A step counts as reached when its marker gets
     * the green_circle background and its label gets the colorPrimaryDarkInverse colour.
     */
    public View stepLine1, stepLine2, stepLine3, stepLine4, stepLine5;
    /**
     * Markers of the two-step timeline that replaces the normal one for canceled orders.
     */
    public View canceledLine1, canceledLine2;
    public TextView stepLabel1, stepLabel2, stepLabel3, stepLabel4, stepLabel5;
    public TextView canceledLabel1, canceledLabel2;

    public OrderDetailFragment() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, order stays null and onViewCreated fails at its first use, so callers
        // must pass a serializable Order under "data".
        if (getArguments() != null) {
            order = (Order) getArguments().getSerializable("data");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_detail, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (NavigationActivity) getActivity();
        activity = (NavigationActivity) getActivity();
        // The tracker is used only by error(), to record failed requests.
        analytics = new EcommerceTracker(requireContext());

        backIcon = view.findViewById(R.id.top_navigation_bar_back_icon);
        titleText = view.findViewById(R.id.top_navigation_bar_title);
        itemsList = view.findViewById(R.id.rvOrderDetail);

        btnAction = view.findViewById(R.id.button8);

        // Facturación UI refs
        invoiceLayout = view.findViewById(R.id.clFacturacion);
        invoiceImage = view.findViewById(R.id.imgFacturacion);
        invoiceTitle = view.findViewById(R.id.txtFacturacionTitle);
        invoiceSubtitle = view.findViewById(R.id.txtFacturacionSubtitle);
        invoiceButton = view.findViewById(R.id.btnFacturacion);

        // Timeline step lines
        stepLine1 = view.findViewById(R.id.view9);
        stepLine2 = view.findViewById(R.id.view10);
        stepLine3 = view.findViewById(R.id.view11);
        stepLine4 = view.findViewById(R.id.view12);
        stepLine5 = view.findViewById(R.id.view13);

        // Canceled timeline lines
        canceledLine1 = view.findViewById(R.id.view91);
        canceledLine2 = view.findViewById(R.id.view92);

        // Step labels
        stepLabel1 = view.findViewById(R.id.textView63);
        stepLabel2 = view.findViewById(R.id.textView64);
        stepLabel3 = view.findViewById(R.id.textView65);
        stepLabel4 = view.findViewById(R.id.textView66);
        stepLabel5 = view.findViewById(R.id.textView67);

        // Canceled labels
        canceledLabel1 = view.findViewById(R.id.textView101);
        canceledLabel2 = view.findViewById(R.id.textView102);

        // Layouts
        statusLayout = view.findViewById(R.id.constraintLayout21);
        canceledLayout = view.findViewById(R.id.constraintLayout22);

        TextView textViewStatusOrder = (TextView) view.findViewById(R.id.txtStatus);
        TextView textViewOrderTotal = (TextView) view.findViewById(R.id.txtTotal);
        TextView textViewDate = (TextView) view.findViewById(R.id.txtFecha);
        TextView textViewNumArticulos = (TextView) view.findViewById(R.id.textNumArticulos);
        TextView textViewNoPedido = (TextView) view.findViewById(R.id.txtNoPedido);

        barcodeTitle = view.findViewById(R.id.txtTitleBarcode);
        barcodeImage = view.findViewById(R.id.imageBarCode);

        backIcon.setOnClickListener(new ClickDispatcher2(2, this));

        itemsList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Locale.US formatting gives a dollar sign and comma grouping. For example, a value of
        // 1234567 cents becomes 1234567 / 100.0 = 12345.67 and prints "$12,345.67"; dividing by
        // 100.0 forces floating-point division, so the cents are kept.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        textViewStatusOrder.setText(order.getStatusDescription());
        // The order value is stored in cents
        textViewOrderTotal.setText(format.format(order.getValue() / 100.0));

        titleText.setText(R.string.Detalle_Pedido);

        // The creation date is parsed with the first pattern, which includes milliseconds. It is
        // shown day first on a 12-hour clock with an AM/PM marker.
        textViewDate.setText(
                BaseActivity.appState.formatDate(order.getCreationDate(), "yyyy-MM-dd hh:mm:ss:SSS", "dd-MM-yyyy hh:mm aaa"));

        // Concatenating with "" produces a String. A bare number passed to setText would be taken
        // as a string resource id.
        textViewNumArticulos.setText("" + order.getTotalItems());
        textViewNoPedido.setText(order.getOrderId());

        // ── Facturación ──
        updateInvoiceState(1);
        invoiceLayout.setVisibility(View.GONE);
        btnAction.setOnClickListener(new OrderActionListener(this, 0));

        // The detail request uses the session's api key and token together with the summary's
        // order id. Its reply reaches success, failure or error with the action "getOrdersDetail",
        // the only action success handles.
        ApiCall<Order> call = ((VtexStoreService) AppConfig.getInstance().service).getOrderById(
                SessionManager.getInstance().apiKey, SessionManager.getInstance().token, "vtex", order.getOrderId());
        ApiCallUtil.enqueue(call, "mainAPI", "getOrdersDetail", this);

        // Progress is cumulative: each status lights every step up to its own. For example,
        // "payment-approved" lights steps 1 and 2 and leaves steps 3 to 5 in their layout style.
        // "window-to-cancel" and any status not listed here leave the timeline unchanged.
        switch (order.getStatus()) {
            case "window-to-cancel":
                break;

            case "payment-pending":
                stepLine1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLabel1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;

            case "payment-approved":
                stepLine1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLabel1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;

            // All three handling statuses share the third step.
            case "ready-for-handling":
            case "start-handling":
            case "handling":
                stepLine1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine3.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLabel1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel3.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;

            case "pedido-enviado":
                stepLine1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine3.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine4.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLabel1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel3.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel4.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;

            case "invoiced":
                stepLine1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine3.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine4.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLine5.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                stepLabel1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel3.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel4.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                stepLabel5.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;

            // A canceled order hides the five-step timeline, shows the two-step one and marks both
            // of its steps as reached.
            case "canceled":
                statusLayout.setVisibility(View.GONE);
                canceledLayout.setVisibility(View.VISIBLE);

                canceledLine1.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                canceledLabel1.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));

                canceledLine2.setBackground(getResources().getDrawable(R.drawable.green_circle, null));
                canceledLabel2.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse, null));
                break;
        }

    }

    /**
     * Updates the Facturación UI for the given invoice state.
     */
    public final void updateInvoiceState(int state) {
        // A call made before onViewCreated has bound the views does nothing.
        if (invoiceImage == null || invoiceButton == null)
            return;

        // The branch is chosen from DescriptorUtils.toIndex(state), not from state itself. The
        // default branch covers every other index and shows the request-invoice look.
        switch (DescriptorUtils.toIndex(state)) {
            case 1:
                invoiceImage.setImageResource(R.drawable.facturacion_in_procces_icon);
                invoiceTitle.setText(R.string.txt_factura_proceso_title);
                invoiceSubtitle.setText(R.string.txt_factura_proceso_subtitle);
                invoiceButton.setText(R.string.btn_factura_en_proceso);
                invoiceButton.setTextColor(getResources().getColor(R.color.facturacion_ambar, null));
                invoiceButton.setBackground(getResources().getDrawable(R.drawable.background_facturacion_ambar, null));
                // Clears any download icon left over from the generated state, because the same
                // button is reused across all states.
                invoiceButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                // With no listener and clickability turned off, taps on the button do nothing
                // while the invoice is being processed.
                invoiceButton.setOnClickListener(null);
                invoiceButton.setClickable(false);
                break;
            case 2:
                invoiceImage.setImageResource(R.drawable.facturacion_complet_icon);
                invoiceTitle.setText(R.string.txt_factura_generada_title);
                invoiceSubtitle.setText(R.string.txt_factura_generada_subtitle);
                invoiceButton.setText(R.string.btn_descargar_factura);
                invoiceButton.setTextColor(getResources().getColor(R.color.facturacion_verde, null));
                invoiceButton.setBackground(getResources().getDrawable(R.drawable.background_facturacion_verde, null));
                // The download icon goes on the start side, which is the left in left-to-right
                // layouts.
                invoiceButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.facturacion_download_icon, 0, 0, 0);
                invoiceButton.setClickable(true);
                invoiceButton.setOnClickListener(new NoOpClickListener());
                break;
            default:
                invoiceImage.setImageResource(R.drawable.facturacion_no_generada_icon);
                invoiceTitle.setText(R.string.txt_facturacion_title);
                invoiceSubtitle.setText(R.string.txt_facturacion_subtitle);
                invoiceButton.setText(R.string.btn_facturar_pedido);
                invoiceButton.setTextColor(getResources().getColor(R.color.facturacion_azul, null));
                invoiceButton.setBackground(getResources().getDrawable(R.drawable.background_facturacion_azul, null));
                invoiceButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                invoiceButton.setClickable(true);
                // Here the button gets OrderActionListener with 1 as its second argument, while
                // btnAction gets 0.
                invoiceButton.setOnClickListener(new OrderActionListener(this, 1));
                break;
        }
    }

    @Override
    public final void onInvoiceFinished() {
        // Uses the summary id from the arguments rather than loadedOrder, so this works even if
        // the detail request has not returned yet.
        String orderId = order.getOrderId();

        FacturaEnProcesoDialogFragment processDialog = new FacturaEnProcesoDialogFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        processDialog.setArguments(args);
        // Using the child fragment manager ties the dialog to this fragment; the tag names the
        // dialog within that manager.
        processDialog.show(getChildFragmentManager(), "FACTURAENPROCESODIALOG");
    }

    @Override
    public final void onProcessDismissed() {
        // Once the in-progress dialog reports dismissal, the card switches to the generated look
        // with its download button.
        updateInvoiceState(2);
    }

    @Override
    public final void success(String TAG, String action, Object object) {
        final Response<?> response = (Response<?>) object;

        switch (action) {
            case "getOrdersDetail":
                // This local shadows the order field, so inside this case order means the server
                // copy. The summary field is left unchanged.
                Order order = (Order) response.body();
                loadedOrder = order;
                itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
                try {
                    // Only the first payment of the first transaction is checked, and a barcode is
                    // shown only when its provider is exactly "Conekta". A null payment list,
                    // barcode or provider throws, which lands in the catch and leaves the barcode
                    // views untouched.
                    if (order.getPaymentData().getTransactions() != null
                            && !order.getPaymentData().getTransactions().isEmpty()
                            && !order.getPaymentData().getTransactions().get(0).getPayments().isEmpty()
                            && order.getPaymentData().getTransactions().get(0).getPayments().get(0).getBarcode() != null
                            && order.getPaymentData().getTransactions().get(0).getPayments().get(0).getBarcode()
                                    .getProvider().equals("Conekta")) {
                        barcodeTitle.setText(
                                order.getPaymentData().getTransactions().get(0).getPayments().get(0).getBarcode()
                                        .getProvider());
                        // Glide loads the image asynchronously, shows image_not_found until it
                        // arrives and then fades the image in.
                        Glide.with(getContext())
                                .load(order.getPaymentData().getTransactions().get(0).getPayments().get(0).getBarcode()
                                        .getImageUrl())
                                .centerCrop().transition(DrawableTransitionOptions.withCrossFade())
                                .placeholder(R.drawable.image_not_found).into(barcodeImage);
                        barcodeTitle.setVisibility(View.VISIBLE);
                        barcodeImage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // The barcode is optional; incomplete payment data is ignored
                }

                // The invoiced flag comes from the loaded order's status, so it reflects the
                // server state rather than the argument's.
                Boolean facturado = order.getStatus().equals("invoiced");
                // A new adapter is built for each reply, with this fragment as its listener and
                // the loaded order's items as its data.
                StoreAdapter adapter = new StoreAdapter(StoreAdapter.KIND_ORDER_ITEMS);
                adapter.currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
                adapter.context = getContext();
                adapter.items = order.getItems();
                adapter.listener = this;
                adapter.invoiced = facturado;
                itemsList.setAdapter(adapter);

                break;
        }
    }

    @Override
    public final void failure(String TAG, String action, String message) {
        // failure and error both show fixed toast texts. Only error records the event, under the
        // screen name "Detalle de Pedido".
        activity.showErrorToast("Failure");
    }

    @Override
    public final void error(String TAG, String action, Object object, String eventAction) {
        activity.showErrorToast("Error");
        analytics.trackError(eventAction, "Detalle de Pedido");
    }

}
