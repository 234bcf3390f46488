/*
 * Drives the checkout shipping step. The user picks a saved address, types a new one starting from
 * a postal code, or chooses a pickup store, and the fragment then posts the chosen address and
 * logistics option to the order before the payment screen opens. onCreateView binds the views and
 * reads an optional stock JSON from the activity intent. onViewCreated and onResume wire the
 * listeners and start the network calls: pickup points, buyer profile or address list, and stock
 * validation. Every call reports back through success, failure or error, keyed by its operation
 * string. Those handlers update shared fields (order, lastOrder, addressRecords,
 * selectedDeliveryOption, newAddressMode, shouldValidateStock), and these fields decide which
 * branch submitShippingData takes.
 */
package com.cyvabex.app.Bag;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.ck.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ToolbarBinding;
import unnamed.AddressRecord;
import unnamed.AddressSelectionCallback;
import unnamed.EcommerceTracker;
import unnamed.ApiCall;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.ApiResponse;
import retrofit2.Response;
import unnamed.VtexStoreService;
import unnamed.SessionManager;
import unnamed.BuyerProfile;
import unnamed.Cart;
import unnamed.BagItem;
import unnamed.CartSection;
import unnamed.CustomDataResponse;
import unnamed.DelayedAddressTask;
import unnamed.DeliveryBinding;
import unnamed.DeliveryClickListener;
import unnamed.DismissDialogListener;
import unnamed.ErrorResponse;
import unnamed.ExceptionHelper;
import androidx.core.content.res.ResourcesCompat;
import unnamed.FragmentHolder;
import unnamed.InputWatcher;
import com.google.gson.reflect.TypeToken;
import unnamed.KeyboardLayoutListener;
import unnamed.LogisticsInfoStock;
import unnamed.OrderItem;
import unnamed.OrderItemsRequest;
import unnamed.ResponseHandler;
import unnamed.OrderRequest;
import unnamed.PickupInfo;
import unnamed.PickupPointsListener;
import unnamed.PickupPointsResponse;
import unnamed.PickupStore;
import unnamed.PickupStoreInfo;
import unnamed.ProgressDrawable;
import unnamed.AddressAdapter;
import unnamed.SelectionListener;
import unnamed.DeliveryOption;
import unnamed.ShippingOption;
import unnamed.ShippingOptionClickListener;
import unnamed.OrderData;
import unnamed.DeliveryInfoRequest;
import android.text.TextUtils;
import unnamed.EditTextUtils;
import unnamed.ToastHelper;
import unnamed.UserIdRequest;
import unnamed.UserSession;
import unnamed.ValidateStockResponse;
import androidx.viewbinding.ViewBindings;
import unnamed.ZipCodeResponse;

/**
 * Because it implements ApiCallback, every request enqueued with this as the callback comes back
 * to success, failure or error with the operation string given at enqueue time. The
 * UpdateCartDialogFragment.Listener side lets the unavailable-items dialog either leave checkout
 * or resume it.
 */
public class DeliveryFragment extends Fragment implements ApiCallback, UpdateCartDialogFragment.CartUpdateListener {
    /**
     * Sent as the order path argument of updateShippingData in both branches of
     * submitShippingData. This class only reads it and never assigns it.
     */
    public String orderId;
    /**
     * Written by the "ZipCode" success handler. submitShippingData uses the city, state and
     * country of its first result to strip the neighborhood out of edtAddress. In new-address mode
     * the form is refused while this is null or has no results.
     */
    public ZipCodeResponse zipCodeResponse;
    /**
     * Its slas list is scanned for "pickup-in-point" and "delivery" options by
     * showPickupStoreSelection, submitShippingData, proceedToPayment and the "ZipCode" handler.
     * This class only reads it.
     */
    public CartSection shippingSection;
    /**
     * The cart the stock requests and the gift-card check work from. It is replaced by the
     * "addItemsToOrder" response and by the order form returned from "validarExistenciasOms".
     */
    public Cart order;
    /**
     * Set only by the "RefreshShippingData" response. The "customData" handler scans it for an
     * existing shipping line item.
     */
    public Cart lastOrder;
    public EcommerceTracker analytics;
    /**
     * Looked up in onViewCreated. Each method that rebuilds addressesAdapter attaches the new
     * adapter here.
     */
    public RecyclerView rvAddresses;
    /**
     * Recreated in onViewCreated, selectAddress and showNewAddressForm with a different callback
     * object each time, always over the same addressRecords list. selectedPosition is set only in
     * selectAddress.
     */
    public AddressAdapter addressesAdapter;
    public DeliveryBinding binding;
    public SessionManager session;
    /**
     * The address that submitShippingData finally sends. selectAddress sets it from the list, and
     * submitShippingData rebuilds or mutates it from the form or from a pickup store's address.
     */
    public AddressRecord addressDelivery;
    /**
     * Final list shared by every adapter. handleAddressesFetched clears and refills it in place,
     * so adapters created earlier still see the new rows.
     */
    public final ArrayList addressRecords = new ArrayList<>();
    /**
     * Chooses the branch of submitShippingData. It becomes TRUE in showNewAddressForm and when a
     * postal code is already typed as the pick stock response arrives. selectAddress resets it
     * only while pickupId is empty.
     */
    public Boolean newAddressMode = Boolean.FALSE;
    /**
     * The shipping option the request is built from. selectShippingOption sets it only for the
     * "pickup-in-point" and "delivery" channels, and onResume may set a synthetic one from a saved
     * pickup flow.
     */
    public DeliveryOption selectedDeliveryOption = null;
    /**
     * Pickup points taken from the order's shipping data. When it is empty the store card or
     * find-store button is hidden.
     */
    public List deliveryOptions = new ArrayList<>();
    /**
     * Loaded in onResume from the object saved under "addressPickup". When present,
     * showPickupStoreSelection matches it against the pickup SLAs.
     */
    public PickupStoreInfo selectedPickupStore = null;
    /**
     * Holds the single neighborhood returned by the postal-code lookup. While it is empty,
     * submitShippingData refuses the new-address form with an invalid-neighborhood error.
     */
    public String userCpHint = "";
    /**
     * When FALSE, missing address data triggers the address-required dialog instead of a toast. It
     * also stops the "ZipCode" handler from auto-submitting and keeps gift-card orders on the
     * shipping path.
     */
    public Boolean canSelectAddress = Boolean.TRUE;
    /**
     * Raw "stock" extra from the activity intent, read only when stock is enabled. Empty means no
     * stock flow. Non-empty switches on the PICK/SHIP validation and the SLA rewriting in
     * submitShippingData.
     */
    public String stockJson = "";
    /**
     * Parsed from stockJson in onCreateView. It is not read again in this class.
     */
    public ApiResponse initialStock = null;
    public ApiResponse pickStock = null;
    /**
     * Restored in onResume from "pickupFlowO3". Its first SLA fills pickupInfo and the synthetic
     * pickup option.
     */
    public LogisticsInfoStock savedPickupFlow = null;
    /**
     * Response of the "SHIP" stock request. showDeliveryPrices reads its stores to show the
     * standard and express cards.
     */
    public ApiResponse shipStockResponse = null;
    /**
     * Response of the "PICK" stock request. onResume passes it to showPickupStock when a saved
     * pickup flow exists.
     */
    public ApiResponse pickStockResponse = null;
    /**
     * Shipping item id the "customData" handler wants in the cart. It is compared against the
     * shipping line already in lastOrder.
     */
    public String shippingItemId = "";
    public final String screenName;
    /**
     * Gates the stock revalidation inside submitShippingData and onResume, and gates the automatic
     * submit in selectAddress. proceedToPayment clears it before the final submit so that submit
     * does not query stock again.
     */
    public boolean shouldValidateStock;
    /**
     * Pickup stores matched by id against pickupStoreCode in submitShippingData, to copy that
     * store's address into addressDelivery.
     */
    public final ArrayList pickupStores;
    /**
     * The store's pickup-point list as PickupPointsListener received it; the find-store button
     * opens the store-pickup list with it.
     */
    public PickupPointsResponse pickupPointsResponse;
    /**
     * While empty, selectAddress may leave new-address mode, and a "pickup-in-point" option still
     * goes through the full form validation in submitShippingData.
     */
    public String pickupId;
    /**
     * Store and SLA details of the chosen pickup. onResume fills it from a saved flow, and
     * proceedToPayment clears the store fields when a non-pickup channel is chosen.
     */
    public PickupInfo pickupInfo;
    public PickupInfo pickupInfoBackup;
    /**
     * Store code used by submitShippingData. Stores are matched by id against it, and it becomes
     * the text inside the parentheses of the rewritten SLA names.
     */
    public final String pickupStoreCode;
    /**
     * The order's shipping items (Cart.ShippingData.getItems()), as the cart observer
     * (ResponseHandler kind 3) last set them.
     */
    public List items = new ArrayList<>();
    /**
     * The delivery date the buyer picked, "" while none is. While it is set, the cart observer
     * leaves the shipping cost, the estimate and the date list as they are.
     */
    public String fechaEnvio = "";
    /**
     * Set when home delivery is chosen through the delivery-option listener (TypedHolder3).
     */
    public boolean deliveryChosen;
    /**
     * The id of the address chosen from the list (selectAddress), "" before one is. Home delivery
     * reloads the rates and the summary only once it is set.
     */
    public String selectedAddressId = "";
    /**
     * The shipping options offered as a list (ShippingOption rows, shown by adapter). A pick
     * (MultiPurposeHolder as ShippingSelectionListener) sets selectionMade, enables every option
     * again and hands the pick to selectShipping.
     */
    public final ArrayList shippingOptions = new ArrayList<>();
    public boolean selectionMade;
    public RecyclerView.Adapter adapter;

    /**
     * screenName is the label logged in onCreateView. shouldValidateStock starts TRUE so the first
     * selection or resume triggers stock checks.
     */
    public DeliveryFragment() {
        screenName = "checkout_shipping_info";
        shouldValidateStock = true;
        pickupStores = new ArrayList<>();
        pickupId = "";
        pickupInfo = new PickupInfo();
        pickupInfoBackup = new PickupInfo();
        pickupStoreCode = "";
    }

    /**
     * Formats the current instant in UTC with a numeric offset, so the text ends in "+0000".
     * Locale.US keeps the digits ASCII. submitShippingData uses it as a fallback address id
     * whenever a new or existing address has none.
     */
    public static String generateDateTime(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date());
    }

    /**
     * Registers OrderObserver on the activity's orderForm, then requests every pickup point with
     * PickupPointsListener as the receiver. It runs from onViewCreated and again from every
     * onResume. Any exception, for example a host that is not a ResumeActivity, ends the method
     * silently.
     */
    public final void getPickupsO3() {
        try {
            if (getActivity()!=null){
                ((ResumeActivity) getActivity()).viewModel.cart.removeObservers(getViewLifecycleOwner());
                ((ResumeActivity) getActivity()).viewModel.cart.observe(getViewLifecycleOwner(), new ResponseHandler(3, this));
            }
            ApiCall<PickupPointsResponse> call = AppConfig.getInstance().service.getPickupPoints(session.token);
            getContext();
            ApiCallUtil.enqueue(call, "mainAPI", "all-pickups-points", new PickupPointsListener(19, this));
        } catch (Exception e) {e.toString();}
    }

    /**
     * Takes the pickup points from the order's shipping data. The store card is changed only when
     * shippingSection has slas: GONE for an empty list, VISIBLE otherwise. With no order or no
     * shipping data the list stays empty and the card keeps its state.
     */
    public final void updatePickupListVisibility() {
        deliveryOptions = new ArrayList<>();
        if (order != null
                && order.getShippingData() != null) {
            deliveryOptions = order.getShippingData().getPickupPoints();
            if (shippingSection != null && shippingSection.getSlas() != null) {
                if (deliveryOptions.isEmpty()) {
                    binding.cvDeliveryStore.setVisibility(View.GONE);
                    return;
                }
                binding.cvDeliveryStore.setVisibility(View.VISIBLE);
            }
        }
    }

    //obtenemos direcciones
    public final void fetchAddresses() {
        // Asks for the address list by user id. The "getAddressByUserId" response goes to
        // handleAddressesFetched. Without a session, user or user id it falls back to the buyer
        // profile and also posts DelayedAddressTask on the main looper after 250 ms.
        SessionManager state = this.session;
        if (state != null) {
            UserSession user = state.user;
            if (user != null && !TextUtils.isEmpty(user.getUserId())) {
                VtexStoreService service = AppConfig.getInstance().service;
                ApiCall<List<AddressRecord>> call = service.getAddresses(session.apiKey, session.token, "vtex", new UserIdRequest(session.user.getUserId()));
                getContext();
                ApiCallUtil.enqueue(call, "mainAPI", "getAddressByUserId", this);
                return;
            }
        }
        // Sin userId en la sesión: intentar con buyer-profile
        fetchBuyerProfile();
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAddressTask(this, 1), 250L);
    }

    // Fallback: obtener direcciones desde buyer-profile
    public final void fetchBuyerProfile() {
        SessionManager state = this.session;
        if (state != null) {
            UserSession user = state.user;
            if (user != null && !user.getProfileId().isEmpty()) {
                VtexStoreService service = AppConfig.getInstance().service;
                ApiCall<BuyerProfile> call = service.getCheckoutProfiles(session.apiKey, session.token, "vtex", session.user.getEmail());
                getContext();
                ApiCallUtil.enqueue(call, "mainAPI", "getBuyerProfile", this);
            }
        }
    }

    /**
     * Collapses the new-address form and makes the chosen record the delivery address. It rebuilds
     * the adapter with AddressSelectionCallback, highlights the given index, then refreshes the
     * shipping data on the order.
     */
    public final void selectAddress(int index, AddressRecord address) {
        EditTextUtils.setBackgroundColor(this, R.color.backgroundColor, null, binding.clAddressSendDetail);
        binding.clNewAddress.setVisibility(View.GONE);
        binding.ivArrow.setImageResource(2131231225);
        addressDelivery = address;
        selectedAddressId = address.getAddressId();
        // Leaves new-address mode only when no pickupId is set, so a pickup flow keeps its mode
        // across list taps.
        if (pickupId.isEmpty())
            newAddressMode = Boolean.FALSE;

        // Because && binds tighter than ||, this reads as "a pickup-in-point option is selected,
        // or newAddressMode is on". In either case every record's selected flag is cleared before
        // the new adapter draws the highlight.
        if (selectedDeliveryOption != null
                && selectedDeliveryOption.getDeliveryChannel() != null
                && selectedDeliveryOption.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")
                || newAddressMode) {
            // Desmarcar residenciales anteriores…
            for (int i = 0; i < addressRecords.size(); i++)
                ((AddressRecord) addressRecords.get(i)).setSelected(Boolean.FALSE);
            // Redraws the adapter that is still attached. It must already exist here, because the
            // replacement is only created below.
            addressesAdapter.notifyDataSetChanged();
        }
        // A fresh adapter over the same shared list, so the selection callback is
        // AddressSelectionCallback from here on.
        addressesAdapter = new AddressAdapter(addressRecords, getActivity(), new AddressSelectionCallback(20, this));
        rvAddresses.setAdapter(addressesAdapter);
        addressesAdapter.selectedPosition = index;
        addressesAdapter.notifyDataSetChanged();

        // Without a stock flow every tap sends a refresh. With one, a refresh is sent only while
        // shouldValidateStock is TRUE. For example, after proceedToPayment cleared it, a tap
        // changes only the UI.
        if (stockJson.equals("")) {
            submitShippingData(Boolean.TRUE);
            return;
        }
        if (shouldValidateStock) {
            submitShippingData(Boolean.TRUE);
        }
    }

    /**
     * Marks the store card as the chosen shipping type, resets the other cards to the background
     * colour and shows the find-store button. It then links a pickup SLA from shippingSection to
     * the store, either the one restored in selectedPickupStore or the first that carries store
     * info.
     */
    public final void showPickupStoreSelection() {
        binding.cvDeliveryStore.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
        EditTextUtils.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryPoint);
        EditTextUtils.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryStandar);
        EditTextUtils.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryExpress);
        binding.txtTypeSendStandar.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.gt_america_standard_medium), 0);
        binding.txtTypeSendExpress.setTypeface(null, 0);
        binding.txtTypeSendPoint.setTypeface(null, 0);
        // Style 1 is Typeface.BOLD. The call on the next line then sets the medium font on the
        // store label.
        binding.txtTypeSendStore.setTypeface(null, 1);
        binding.txtTypeSendStore.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.gt_america_standard_medium));
        binding.btnFindStore.setVisibility(View.VISIBLE);
        binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
        deliveryOptions = new ArrayList<>();
        if (order != null
                && order.getShippingData() != null) {
            deliveryOptions = order.getShippingData().getPickupPoints();
            // A restored store wins. Its name is shown, and the first pickup SLA whose id contains
            // the store address id is selected.
            if (selectedPickupStore != null) {
                binding.tvDeliveryDateStore2.setText(selectedPickupStore.getName());
                if (shippingSection != null && shippingSection.getSlas() != null) {
                    for (DeliveryOption option : (List<DeliveryOption>) shippingSection.getSlas()) {
                        if (!option.getDeliveryChannel().equals("pickup-in-point")) {
                            continue;
                        }
                        try {
                            // Non-matching pickup SLAs are skipped, so the break below is reached
                            // only after a match or after an exception.
                            if (!option.getId().contains(selectedPickupStore.getAddress().getAddressId())) {
                                continue;
                            }
                            selectShippingOption(option);
                            binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
                            binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            selectShippingOption(option);
                        }
                        break;
                    }
                    // With no pickup points on the order, the find-store button and store texts
                    // are hidden and tvDirDisponible is shown instead.
                    if (deliveryOptions.isEmpty()) {
                        binding.btnFindStore.setVisibility(View.GONE);
                        binding.tvDirDisponible.setVisibility(View.VISIBLE);
                        binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
                        binding.tvDeliveryDateStore.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
            } else if (shippingSection != null && shippingSection.getSlas() != null) {
                // No restored store: take the first pickup SLA that carries store info and persist
                // it under "addressPickup". onResume later loads that key back into
                // selectedPickupStore.
                for (DeliveryOption option : (List<DeliveryOption>) shippingSection.getSlas()) {
                    if (!option.getDeliveryChannel().equals("pickup-in-point")) {
                        continue;
                    }
                    try {
                        if (option.getPickupStoreInfo() == null) {
                            continue;
                        }
                        SessionManager.save(getContext(), option.getPickupStoreInfo(), "addressPickup");
                        binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
                        binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);
                        selectShippingOption(option);
                    } catch (Exception e) {
                        selectShippingOption(option);
                    }
                    break;
                }
                // Same empty-pickup handling as the restored-store path, shown after the first
                // pickup SLA has been tried.
                if (deliveryOptions.isEmpty()) {
                    binding.tvDirDisponible.setVisibility(View.VISIBLE);
                    binding.btnFindStore.setVisibility(View.GONE);
                    binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
                    binding.tvDeliveryDateStore.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only the two channels below change selectedDeliveryOption; any other channel leaves the
     * previous choice. A null channel throws, because a String switch dereferences its value.
     */
    public final void selectShippingOption(DeliveryOption option) {
        switch (option.getDeliveryChannel()) {
            case "pickup-in-point":
                selectedDeliveryOption = option;
                binding.tvDeliveryDateStandar.setVisibility(View.INVISIBLE);
                if (option.getPickupStoreInfo() != null){
                    binding.tvDeliveryDateStore2.setText(option.getPickupStoreInfo().getName());
                    // Every "d" in the estimate is replaced. For example, "5d" becomes "5 días
                    // hábiles", so the label reads "Entrega estimada 5 días hábiles".
                    binding.tvDeliveryDateStore.setText("Entrega estimada " + option.getShippingEstimate().replace("d", " d\u00edas h\u00e1biles"));
                }
                break;
            case "delivery":
                selectedDeliveryOption = option;
                // Delivery hides the store estimate; the pickup case above hides the standard
                // estimate instead.
                binding.tvDeliveryDateStore.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * A pick from the shipping option list: the order's delivery option (SLA) of the same name
     * becomes the chosen one, as a tap on a delivery card makes it. A name the order does not
     * offer changes nothing.
     */
    public final void selectShipping(int index, ShippingOption option) {
        if (shippingSection == null || shippingSection.getSlas() == null) {
            return;
        }
        for (DeliveryOption sla : shippingSection.getSlas()) {
            if (sla.getName() != null && sla.getName().equals(option.getName())) {
                selectShippingOption(sla);
                return;
            }
        }
    }

    /**
     * Sends the chosen address and delivery option to the order again ("RefreshShippingData"), so
     * the order comes back with the rates of that address.
     */
    public final void loadShippingRates() {
        submitShippingData(Boolean.TRUE);
    }

    /**
     * Shows the current order in the summary again (total, contact data, shipping cost and
     * estimate), as the cart observer does with every new order.
     */
    public final void updateSummary() {
        new ResponseHandler(3, this).onChanged(order);
    }

    /**
     * Fills the standard and express cards from the SHIP stock response. Both cards are hidden
     * first, then each store whose first SLA name contains "Entrega Regular" or "Entrega
     * siguiente" re-shows its card with the SLA name and price. Nothing happens until
     * shipStockResponse has data.
     */
    public final void showDeliveryPrices() {
        ApiResponse stock = shipStockResponse;
        if (stock != null && stock.data != null) {
            binding.cvDeliveryStandar.setVisibility(View.GONE);
            binding.cvDeliveryExpress.setVisibility(View.GONE);
            ArrayList logisticsOptions = shipStockResponse.data.logisticsInfo;
            for (int i = 0; i < logisticsOptions.size(); i++) {
                // Only the first SLA of each store is looked at, and stores without SLAs are
                // skipped.
                if (((LogisticsInfoStock) logisticsOptions.get(i)).slas != null && !((LogisticsInfoStock) logisticsOptions.get(i)).slas.isEmpty() && ((LogisticsInfoStock) logisticsOptions.get(i)).slas.size() > 0) {
                    if (((LogisticsInfoStock) logisticsOptions.get(i)).slas.get(0).name.contains("Entrega Regular")) {
                        binding.cvDeliveryStandar.setVisibility(View.VISIBLE);
                        if (selectedDeliveryOption == null){
                            // With nothing chosen yet, clicking the standard card runs its
                            // ShippingOptionClickListener, making standard the default.
                            binding.cvDeliveryStandar.callOnClick();
                        }
                        binding.tvDeliveryDateStandar.setText(((LogisticsInfoStock) logisticsOptions.get(i)).slas.get(0).name);
                        String price = String.valueOf(((LogisticsInfoStock) logisticsOptions.get(i)).slas.get(0).price);
                        // Price text without ".00" gets "$" in front and ".00" after, so "150"
                        // becomes "$150.00". Text that already has ".00" only gets the "$".
                        if (!price.contains(".00")) {
                            price = EditTextUtils.join("$", price, ".00");
                        } else {
                            price = "$" + price;
                        }
                        binding.textView26.setText(price);
                    }
                    if (((LogisticsInfoStock) logisticsOptions.get(i)).slas.get(0).name.contains("Entrega siguiente")) {
                        binding.cvDeliveryExpress.setVisibility(View.VISIBLE);
                        binding.tvDeliveryDateExpress.setText(((LogisticsInfoStock) logisticsOptions.get(i)).slas.get(0).name);
                        String price = String.valueOf(((LogisticsInfoStock) logisticsOptions.get(i)).slas.get(0).price);
                        if (!price.contains(".00")) {
                            price = EditTextUtils.join("$", price, ".00");
                        } else {
                            price = "$" + price;
                        }
                        binding.textView28.setText(price);
                    }
                }
            }
            // Re-shows the address list that validateShipStock hid while the request was running,
            // and removes the loader it showed.
            binding.rvAddresses.setVisibility(View.VISIBLE);
            ((ResumeActivity) getActivity()).loader.hideProgress(getActivity(), binding.progress);
        }
    }

    /**
     * parts comes from splitting the lookup's neighborhoods on "::". For example, "A::B" gives two
     * entries, so a list is shown for the user to pick from. A single entry returns at once,
     * because the "ZipCode" handler already filled the field.
     */
    public final void showNeighborhoodSelector(String[] neighborhoods){
        if (neighborhoods.length <= 1)
            return;
        List list = Arrays.asList(neighborhoods);
        SelectionListener listener = new SelectionListener(19, this);
        FragmentHolder hintAdapter = new FragmentHolder(list, listener, 1);
        RecyclerView listView = binding.listColonias;
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.listColonias.setAdapter(hintAdapter);
        binding.listColonias.setVisibility(View.VISIBLE);
    }

    /**
     * Expands the new-address form and switches into new-address mode. Without a stock flow it
     * also marks the standard card, resets the store card and hides the store texts and button.
     */
    public final void showNewAddressForm() {
        binding.clAddressSendDetail.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
        binding.clNewAddress.setVisibility(View.VISIBLE);
        binding.ivArrow.setImageResource(2131231186);
        if (stockJson.isEmpty()){
            binding.cvDeliveryStandar.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
            EditTextUtils.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryStore);
            binding.tvDeliveryDateStore2.setVisibility(View.INVISIBLE);
            binding.tvDeliveryDateStore.setVisibility(View.INVISIBLE);
            binding.btnFindStore.setVisibility(View.GONE);
        }

        binding.tvDirDisponible.setVisibility(View.GONE);
        binding.tvDeliveryDateStandar.setVisibility(View.VISIBLE);
        newAddressMode = Boolean.TRUE;
        FragmentActivity activity = getActivity();
        AddressSelectionCallback callback = new AddressSelectionCallback(19, this);
        // Same shared list as before, but taps now go to AddressListCallback.
        addressesAdapter = new AddressAdapter(addressRecords, activity, callback);
        rvAddresses.setAdapter(addressesAdapter);
        addressesAdapter.notifyDataSetChanged();
        // Logs the new-address step to the fragment's own Analytics instance.
        analytics.trackCheckOutProgress("7", "Nueva Direcci\u00f3n");
    }

    /**
     * Shows the result of a PICK stock response on the store card. hasStock is false when the
     * response or its status is missing, or when any store is named "SIN INVENTARIO" (case
     * ignored).
     */
    public final void showPickupStock(ApiResponse stock) {
        pickStock = stock;
        boolean hasStock;
        if (stock != null && stock.success != null) {
            hasStock = true;
            for (int i = 0; i < pickStock.data.logisticsInfo.size(); i++) {
                if (pickStock.data.logisticsInfo.get(i).storeName.equalsIgnoreCase("SIN INVENTARIO")) {
                    hasStock = false;
                }
            }
        } else {
            hasStock = false;
        }
        // The "no inventory" toast and early return happen only when there is also no order. With
        // an order, the method goes on and styles the store card even without stock.
        if (!hasStock && order == null) {
            Toast.makeText(requireContext(), "Sin inventario, selecciona otra direcci\u00f3n", Toast.LENGTH_LONG).show();
            return;
        }
        binding.cvDeliveryStore.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
        EditTextUtils.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryPoint);
        EditTextUtils.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryStandar);
        EditTextUtils.setBackgroundColor(this, R.color.backgroundColor, null, binding.cvDeliveryExpress);
        binding.txtTypeSendStandar.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.gt_america_standard_medium), 0);
        binding.txtTypeSendExpress.setTypeface(null, 0);
        binding.txtTypeSendPoint.setTypeface(null, 0);
        binding.txtTypeSendStore.setTypeface(null, 1);
        binding.txtTypeSendStore.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.gt_america_standard_medium));
        binding.btnFindStore.setVisibility(View.VISIBLE);
        // deliveryOptions becomes the order's pickup points when present, else stays an empty
        // list.
        deliveryOptions = new ArrayList<>();
        if (order != null && order.getShippingData() != null && order.getShippingData().getPickupPoints() != null) {
            deliveryOptions = order.getShippingData().getPickupPoints();
        }
        binding.tvDeliveryDateStore2.setVisibility(View.VISIBLE);
        binding.tvDeliveryDateStore.setVisibility(View.VISIBLE);
        OrderData data = pickStock != null ? pickStock.data : null;
        // Shows the first store's name and, when it has SLAs, the first SLA's name as the estimate
        // line.
        if (data != null && !data.logisticsInfo.isEmpty() && pickStock.data.logisticsInfo.size() > 0) {
            binding.tvDeliveryDateStore2.setText(pickStock.data.logisticsInfo.get(0).storeName);
            if (pickStock.data.logisticsInfo.get(0).slas != null && !pickStock.data.logisticsInfo.get(0).slas.isEmpty()) {
                binding.tvDeliveryDateStore.setText(pickStock.data.logisticsInfo.get(0).slas.get(0).name);
            }
        }
    }

    /**
     * Replaces the shared address list and picks a default row. Auto-selection happens only when
     * the order has items and the first item's upper-cased name lacks the gift-card text. It uses
     * session.selectedAddressIndex, or row 0 when that is -1, and the index must be inside the
     * list. An empty list keeps a chosen pickup option, or else opens the new-address form.
     */
    public final void handleAddressesFetched(List addresses) {
        addressRecords.clear();
        addressRecords.addAll(addresses);

        if (addressRecords != null && !addressRecords.isEmpty()) {
            if (order != null
                    && order.getItems() != null && order.getItems().size() > 0
                    && !((BagItem) order.getItems().get(0)).getName().toUpperCase().contains(getActivity().getString(R.string.txt_giftcard))) {
                int index = session.selectedAddressIndex;
                if (index != -1)
                    selectAddress(index, (AddressRecord) addressRecords.get(index));
                else
                    selectAddress(0, (AddressRecord) addressRecords.get(0));
            }
        } else {
            if (selectedDeliveryOption != null
                    && selectedDeliveryOption.getDeliveryChannel() != null
                    && selectedDeliveryOption.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                // mantener UI actual
            } else {
                showNewAddressForm();
            }
        }
        addressesAdapter.notifyDataSetChanged();
    }

    // Validaciones para pick.
    public final void validatePickStock() {

        // The whole PICK check is skipped when stock is disabled in the app state.
        SessionManager state = SessionManager.getInstance();
        if (!state.stockEnabled) {
            return;
        }
        ArrayList<OrderItem> stockSkus = new ArrayList<>();
        if (order != null && order.getItems() != null && !order.getItems().isEmpty()) {
            List cartItems = order.getItems();
            for (int i = 0; i < cartItems.size(); i++) {
                // Shipping lines are left out: names containing "O3" (case-sensitive) or "ENVIO"
                // after upper-casing. For example, ["Shirt" x2, "Envio express" x1] sends one item
                // with the shirt's sku and quantity 2.
                if (!((BagItem) cartItems.get(i)).getName().contains("O3") &&
                        !((BagItem) cartItems.get(i)).getName().toUpperCase().contains("ENVIO")
                        ) {
                    OrderItem stockItem = new OrderItem();
                    stockItem.skuId = ((BagItem) cartItems.get(i)).getSkuId();
                    stockItem.quantity = ((BagItem) cartItems.get(i)).getQuantity();
                    stockSkus.add(stockItem);
                }
            }
        }
        DeliveryInfoRequest stockRequest = new DeliveryInfoRequest();
        // The postal code comes from the typed field in new-address mode. Otherwise it comes from
        // the order's shipping address, and only when a user is logged in; if not, the request
        // goes without one.
        if (newAddressMode) {
            stockRequest.postalCode = binding.edtCP.getText().toString();
        } else {
            if (order!=null && order.getShippingData() != null && order.getShippingData().getAddress()!=null && order.getShippingData().getAddress().getPostalCode()!=null && SessionManager.getInstance(requireContext()).user != null) {
                stockRequest.postalCode = order.getShippingData().getAddress().getPostalCode();
            }
        }
        stockRequest.type = "PICK";
        stockRequest.items = stockSkus;

        ((ResumeActivity) getActivity()).loader.showProgress(getActivity(), binding.progress);
        ApiCall<ApiResponse> call = AppConfig.getInstance().service.getDeliveryInfo("application/json", session.token, "vtex", stockRequest);
        requireContext();
        // The response returns as "validateStockInitialPick", which decides whether the store card
        // is shown and which shipping card is auto-clicked.
        ApiCallUtil.enqueue(call, "mainAPI", "validateStockInitialPick", this);
    }

    // Validaciones para ship.
    public final void validateShipStock() {

        // Same item and postal-code rules as validatePickStock, but for home delivery.
        SessionManager state = SessionManager.getInstance();
        if (!state.stockEnabled) {
            return;
        }
        ArrayList<OrderItem> stockSkus = new ArrayList<>();
        if (order != null && order.getItems() != null && !order.getItems().isEmpty()) {
            List cartItems = order.getItems();
            // The address list stays hidden until showDeliveryPrices runs on the SHIP response.
            binding.rvAddresses.setVisibility(View.GONE);
            for (int i = 0; i < cartItems.size(); i++) {
                if (!((BagItem) cartItems.get(i)).getName().contains("O3") &&
                        !((BagItem) cartItems.get(i)).getName().toUpperCase().contains("ENVIO")) {
                    OrderItem stockItem = new OrderItem();
                    stockItem.skuId = ((BagItem) cartItems.get(i)).getSkuId();
                    stockItem.quantity = ((BagItem) cartItems.get(i)).getQuantity();
                    stockSkus.add(stockItem);
                }
            }
        }
        DeliveryInfoRequest stockRequest = new DeliveryInfoRequest();
        if (newAddressMode) {
            stockRequest.postalCode = binding.edtCP.getText().toString();
        } else {
            if (order!=null && order.getShippingData() != null && order.getShippingData().getAddress()!=null && order.getShippingData().getAddress().getPostalCode()!=null && SessionManager.getInstance(requireContext()).user != null) {
                stockRequest.postalCode = order.getShippingData().getAddress().getPostalCode();
            }
        }
        stockRequest.type = "SHIP";
        stockRequest.items = stockSkus;
        ((ResumeActivity) getActivity()).loader.showProgress(getActivity(), binding.progress);
        ApiCall<ApiResponse> call = AppConfig.getInstance().service.getDeliveryInfo("application/json", session.token, "vtex", stockRequest);
        requireContext();
        // The response returns as "validateStockInitialShip" and goes straight to
        // showDeliveryPrices.
        ApiCallUtil.enqueue(call, "mainAPI", "validateStockInitialShip", this);
    }

    private void openPaymentMethod() {
        // Opens PaymentMethodFragment in R.id.resumeContainer under the name
        // "PAYMENTMETHODFRAGMENT". It needs the fragment to be attached, because getActivity() is
        // used without a check.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.resumeContainer, new PaymentMethodFragment(), null);
        transaction.addToBackStack("PAYMENTMETHODFRAGMENT");
        transaction.commit();
    }

    /**
     * Shown when checkout cannot continue without an address tied to the user. listenerIndex is
     * passed to DismissDialogListener, and each caller uses its own value: 0, 1 or 2.
     */
    private void showAddressRequiredDialog(int listenerIndex) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(getString(R.string.app_name));
        dialogBuilder.setMessage("Tienes que tener una direcci\u00f3n asociada a t\u00fa usuario para poder continuar con la compra");
        dialogBuilder.setPositiveButton("Continuar", new DismissDialogListener(listenerIndex));
        dialogBuilder.create().show();
    }

    /**
     * Copies a pickup store's location into target and tags it "pickup-in-point" under the given
     * id. Receiver name and user id are not copied; target keeps whatever it had.
     */
    private void fillFromPickupAddress(AddressRecord target, String addressId, AddressRecord source) {
        target.setAddressId(addressId);
        target.setAddressType("pickup-in-point");
        target.setCity(source.getCity());
        target.setPostalCode(source.getPostalCode());
        target.setStreet(source.getStreet());
        target.setNeighborhood(source.getNeighborhood());
        target.setCountry(source.getCountry());
        target.setState(source.getState());
        target.setNumber(source.getNumber());
        target.setComplement(source.getComplement());
        target.setGeoCoordinates(source.getGeoCoordinates());
        target.clearAddressQuery();
        target.setAvailable(Boolean.TRUE);
    }

    /**
     * Builds the shipping request and posts it to the order. A TRUE refresh uses the operation
     * "RefreshShippingData", whose success only updates lastOrder and the view model. FALSE uses
     * "ShippingData", whose success opens the payment screen. newAddressMode chooses between the
     * typed address and addressDelivery from the list.
     */
    public final void submitShippingData(Boolean refresh) {
        String action;
        if (refresh) {
            action = "RefreshShippingData";
        } else {
            action = "ShippingData";
        }
        boolean isNewAddress = newAddressMode;
        String storeCode = pickupStoreCode;
        // The chosen pickup SLA names its store: its code goes into the SLA names and picks the
        // store whose address is sent (pickupStoreCode itself is never set).
        if (selectedDeliveryOption != null && selectedDeliveryOption.getPickupPointId() != null) {
            storeCode = selectedDeliveryOption.getPickupPointId();
        }
        ArrayList stores = pickupStores;

        // New-address branch: an option with a non-empty channel is required. When there is none,
        // only a non-refresh call shows a toast; a refresh does nothing.
        if (isNewAddress) {
            // Modo RESIDENCIAL: agregar envío y dirección capturada.
            DeliveryOption option = selectedDeliveryOption;
            if (option != null && option.getDeliveryChannel() != null && !selectedDeliveryOption.getDeliveryChannel().isEmpty()) {
                // Precedence makes this (pickupId empty and channel not "pickup") or (channel not
                // "pickup-in-point"). "delivery" always validates the form. "pickup-in-point"
                // validates it only while pickupId is empty, and otherwise goes to the store-only
                // branch below.
                if (pickupId.isEmpty() && !selectedDeliveryOption.getDeliveryChannel().equalsIgnoreCase("pickup")
                        || !selectedDeliveryOption.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                    if (isNewAddress) {
                        if (EditTextUtils.isEmpty(binding.edtCP)) {
                            binding.edtCP.setError("Campo obligatorio");
                            return;
                        }
                        if (binding.edtCP.getText().toString().length() < 5) {
                            binding.edtCP.setError(getString(R.string.error_cp));
                            return;
                        }
                    }
                    // Checks run in a fixed order: neighborhood text, lookup result, single
                    // neighborhood, street, exterior number, receiver. The first failure puts an
                    // error on its field and returns without any request.
                    if (EditTextUtils.isEmpty(binding.edtAddress)
                            || binding.edtAddress.getText().toString().length() == 0) {
                        binding.edtAddress.setError("Campo obligatorio");
                        return;
                    }
                    ZipCodeResponse zipCode = zipCodeResponse;
                    if (zipCode == null || zipCode.getResults() == null || zipCodeResponse.getResults().isEmpty()) {
                        binding.edtCP.setError("C\u00f3digo Postal Inv\u00e1lido");
                        return;
                    }
                    if (userCpHint.isEmpty()) {
                        binding.edtCP.setError("Colonia inv\u00e1lida, por favor ingresa un c\u00f3digo postal v\u00e1lido y selecciona otra colonia");
                        return;
                    }
                    if (EditTextUtils.isEmpty(binding.edtStreet)
                            || binding.edtStreet.getText().toString().length() == 0) {
                        binding.edtStreet.setError("Campo obligatorio");
                        return;
                    }
                    if (EditTextUtils.isEmpty(binding.edtNExt)) {
                        binding.edtNExt.setError("Campo obligatorio");
                        return;
                    }
                    if (EditTextUtils.isEmpty(binding.edtNameRecive)) {
                        binding.edtNameRecive.setError("Campo obligatorio");
                        return;
                    }

                    AddressRecord pickupAddr = new AddressRecord();
                    // Without a stock flow, a pickup-in-point option with a store address uses
                    // only that store. Every other option builds a residential address from the
                    // form under a timestamp id.
                    boolean noStock = stockJson.isEmpty();
                    DeliveryOption current = selectedDeliveryOption;
                    if (noStock) {
                        if (current != null && current.getPickupStoreInfo() != null && selectedDeliveryOption.getPickupStoreInfo().getAddress() != null
                                && selectedDeliveryOption.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                            // Selección de pickup-in-point sin stock: usar exclusivamente la tienda
                            AddressRecord source = selectedDeliveryOption.getPickupStoreInfo().getAddress();
                            fillFromPickupAddress(pickupAddr, source.getAddressId(), source);
                        } else {
                            pickupAddr.setAddressId(generateDateTime());
                            pickupAddr.setAddressType("residential");
                            pickupAddr.setUserId(session.user.getUserId());
                            pickupAddr.setReceiverName(binding.edtNameRecive.getText().toString());
                            pickupAddr.setPostalCode(binding.edtCP.getText().toString());
                            pickupAddr.setStreet(binding.edtStreet.getText().toString());
                            pickupAddr.setNumber(binding.edtNExt.getText().toString());
                            pickupAddr.setComplement(binding.edtNInt.getText().toString());
                            ZipCodeResponse zipForNeighborhood = zipCodeResponse;
                            if (zipForNeighborhood != null && zipForNeighborhood.getResults() != null) {
                                // Removes ", city, state, country" from the field text. For
                                // example, "Colonia A, City B, State C, Country D" leaves "Colonia
                                // A" as the neighborhood.
                                pickupAddr.setNeighborhood(binding.edtAddress.getText().toString().replace(", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCity() + ", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState() + ", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCountry().getName(), ""));
                                pickupAddr.setCity(((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCity());
                            }
                            pickupAddr.setAddressName(binding.edtNameRecive.getText().toString());
                            pickupAddr.setAddressType("residential");
                            pickupAddr.setCountry("MEX");
                            ZipCodeResponse zipForState = zipCodeResponse;
                            if (zipForState != null && zipForState.getResults() != null) {
                                // "México" is stored as "Estado de México"; other states are
                                // copied unchanged.
                                if (((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState().equals("M\u00e9xico")) {
                                    pickupAddr.setState(((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState().replace("M\u00e9xico", "Estado de M\u00e9xico").toString());
                                } else {
                                    pickupAddr.setState(((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState());
                                }
                            }
                            pickupAddr.clearAddressQuery();
                            pickupAddr.setAvailable(Boolean.TRUE);
                        }
                    } else if (current != null && current.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                        // Flujo pickup-in-point seleccionado vía UI
                        CartSection section = shippingSection;
                        AddressRecord source = null;
                        DeliveryOption matchedOption;
                        if (section != null && section.getSlas() != null) {
                            matchedOption = null;
                            // A matching name breaks with that SLA. A non-match is remembered and
                            // the loop goes on, so with no match the last pickup SLA is used. If
                            // the store name cannot be read, that SLA is selected and used.
                            for (DeliveryOption candidate : (List<DeliveryOption>) shippingSection.getSlas()) {
                                if (candidate.getDeliveryChannel().equals("pickup-in-point")) {
                                    try {
                                        if (!candidate.getPickupStoreInfo().getName().equals(selectedDeliveryOption.getPickupPointId())) {
                                            matchedOption = candidate;
                                            continue;
                                        }
                                    } catch (Exception e1) {
                                        selectShippingOption(candidate);
                                    }
                                    matchedOption = candidate;
                                    break;
                                }
                            }
                        } else {
                            matchedOption = null;
                        }
                        if (matchedOption != null && matchedOption.getPickupStoreInfo() != null) {
                            source = matchedOption.getPickupStoreInfo().getAddress();
                        }
                        if (source != null) {
                            // The matched SLA's id, not the store's address id, becomes the
                            // address id here.
                            fillFromPickupAddress(pickupAddr, matchedOption.getId(), source);
                        }
                    } else {
                        // Stock flow with a delivery option. The option id becomes the address id
                        // while the option has a channel, and the rest comes from the form. The
                        // lookup check above ensures that zipCodeResponse has at least one result.
                        DeliveryOption chosen;
                        if (!stockJson.isEmpty() && (chosen = selectedDeliveryOption) != null && chosen.getDeliveryChannel() != null) {
                            pickupAddr.setAddressId(selectedDeliveryOption.getId());
                        } else {
                            pickupAddr.setAddressId(generateDateTime());
                        }
                        pickupAddr.setAddressType("residential");
                        pickupAddr.setUserId(session.user.getUserId());
                        pickupAddr.setReceiverName(
                                binding.edtNameRecive.getText().toString()
                        );

                        pickupAddr.setPostalCode(
                                binding.edtCP.getText().toString()
                        );

                        pickupAddr.setStreet(
                                binding.edtStreet.getText().toString()
                        );
                        pickupAddr.setNumber(
                                binding.edtNExt.getText().toString()
                        );
                        pickupAddr.setComplement(
                                binding.edtNInt.getText().toString()
                        );

                        pickupAddr.setNeighborhood(binding.edtAddress.getText().toString().replace(", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCity() + ", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState() + ", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCountry().getName(), ""));
                        pickupAddr.setCity(((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCity());

                        pickupAddr.setAddressName(
                                binding.edtNameRecive.getText().toString()
                        );
                        pickupAddr.setAddressType("residential");
                        pickupAddr.setCountry("MEX");
                        if (((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState().equals("M\u00e9xico")) {
                            pickupAddr.setState(((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState().replace("M\u00e9xico", "Estado de M\u00e9xico").toString());
                        } else {
                            pickupAddr.setState(((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState());
                        }

                        pickupAddr.clearAddressQuery();
                        pickupAddr.setAvailable(Boolean.TRUE);
                    }
                    addressDelivery = pickupAddr;
                } else {
                    // Pickup-in-point with a pickupId skips the form. Only without a stock flow is
                    // addressDelivery replaced by the store address; otherwise the address chosen
                    // earlier is kept.
                    AddressRecord pickupAddr = new AddressRecord();
                    if (stockJson.isEmpty()) {
                        DeliveryOption current = selectedDeliveryOption;
                        if (current != null && current.getPickupStoreInfo() != null && selectedDeliveryOption.getPickupStoreInfo().getAddress() != null
                                && selectedDeliveryOption.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")) {
                            AddressRecord source = selectedDeliveryOption.getPickupStoreInfo().getAddress();
                            fillFromPickupAddress(pickupAddr, source.getAddressId(), source);
                            addressDelivery = pickupAddr;
                        }
                    }
                }
                // When addresses cannot be selected, an empty street ends here with dialog variant
                // 0.
                if (!canSelectAddress && binding.edtStreet.getText().toString().length() == 0) {
                    showAddressRequiredDialog(0);
                    return;
                }
                OrderRequest orderRequest = new OrderRequest();
                orderRequest.initLogistics();
                orderRequest.initAddresses();
                try {
                    if (selectedDeliveryOption != null) {
                        ArrayList shipArray = new ArrayList<>();
                        // Default logistics entry: option id, channel and the delivery address id.
                        // The stock-flow block below may replace it.
                        CartSection shipNoCpDetails = new CartSection(selectedDeliveryOption.getId(), selectedDeliveryOption.getDeliveryChannel(), addressDelivery.getAddressId());
                        shipNoCpDetails.setShippingSla(shipNoCpDetails.getShippingSla());
                        shipArray.add(shipNoCpDetails);
                        orderRequest.setLogisticsInfo(shipArray);
                    }
                } catch (Exception e1) {
                }
                ArrayList addressList = new ArrayList<>();
                addressList.add(addressDelivery);
                orderRequest.setSelectedAddresses(addressList);

                if (getActivity() != null) {
                    ((ResumeActivity) getActivity()).loader.showProgress(getActivity(), binding.progress);
                } else {
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                // Re-runs both stock checks while the flag is on. proceedToPayment clears it
                // first, so the final submit sends only the shipping data.
                if (!stockJson.isEmpty() && shouldValidateStock) {
                    validatePickStock();
                    validateShipStock();
                }

                if (!stockJson.equals("")) {
                    try {
                        if (selectedDeliveryOption != null) {
                            ArrayList shipArray = new ArrayList<>();
                            DeliveryOption current = selectedDeliveryOption;
                            if (current != null && current.getDeliveryChannel() != null && !selectedDeliveryOption.getDeliveryChannel().isEmpty()) {
                                if (selectedDeliveryOption.getDeliveryChannel().equals("pickup-in-point") && !stockJson.isEmpty()) {
                                    // Uses the SLAs of the order's first logistics entry. The loop
                                    // keeps the SLA whose store name equals pickupPointId (case
                                    // ignored) and otherwise ends on the last one. For example,
                                    // with pickupPointId "Store A" and SLAs named "STORE B",
                                    // "store a", "C", the second is kept.
                                    for (DeliveryOption pickDetailItem : (List<DeliveryOption>) ((CartSection) order.getShippingData().getLogisticsInfo().get(0)).getSlas()) {
                                        // Home-delivery SLAs name no store: the name check below would
                                        // throw on them and leave the request without its logistics.
                                        if (pickDetailItem.getPickupStoreInfo() == null) continue;
                                        if (selectedDeliveryOption.getPickupPointId() != null) {
                                            if (pickDetailItem.getPickupStoreInfo().getName() != null
                                                    && pickDetailItem.getPickupStoreInfo().getName().toUpperCase().equals(selectedDeliveryOption.getPickupPointId().toUpperCase())) {
                                                shipArray.clear();
                                                shipArray.add(new CartSection(pickDetailItem.getId(), pickDetailItem.getDeliveryChannel(), pickDetailItem.getId()));
                                                orderRequest.setLogisticsInfo(shipArray);
                                                break;
                                            }
                                            shipArray.clear();
                                            shipArray.add(new CartSection(pickDetailItem.getId(), pickDetailItem.getDeliveryChannel(), pickDetailItem.getId()));
                                            orderRequest.setLogisticsInfo(shipArray);
                                            continue;
                                        }
                                        shipArray.clear();
                                        shipArray.add(new CartSection(pickDetailItem.getId(), pickDetailItem.getDeliveryChannel(), pickDetailItem.getId()));
                                        orderRequest.setLogisticsInfo(shipArray);
                                    }
                                    ArrayList shipArray2 = new ArrayList<>();
                                    shipArray2.addAll(shipArray);
                                    // Each kept entry's selected and shipping SLA names are
                                    // rewritten with storeCode inside the parentheses. For
                                    // example, a code "S1" gives "Envío Regular SFS Pickup (S1)".
                                    for (int i = 0; i < shipArray2.size(); i++) {
                                        String deliveryId = ((CartSection) shipArray2.get(i)).getSelectedSla();
                                        String shippingCd = ((CartSection) shipArray2.get(i)).getShippingSla();
                                        deliveryId.split("\\(");
                                        shippingCd.split("\\(");
                                        String selectedSla = new StringBuilder().append("Env\u00edo Regular SFS Pickup (")
                                                .append(storeCode).append(")").toString();
                                        String shippingSla = "Env\u00edo Regular SFS Pickup (" + storeCode + ")";
                                        ((CartSection) shipArray2.get(i)).setSelectedSla(selectedSla);
                                        ((CartSection) shipArray2.get(i)).setShippingSla(shippingSla);
                                    }
                                    shipArray.clear();
                                    shipArray.addAll(shipArray2);
                                } else {
                                    // Non-pickup options in the stock flow refer to the address by
                                    // its key instead of its id.
                                    shipArray.add(new CartSection(selectedDeliveryOption.getId(), selectedDeliveryOption.getDeliveryChannel(), addressDelivery.getRecordId()));
                                    orderRequest.setLogisticsInfo(shipArray);
                                }
                            }
                        }
                    } catch (Exception e1) {
                        e1.toString();
                    }
                    DeliveryOption current = selectedDeliveryOption;
                    // For pickup, the store whose id equals storeCode supplies its address. The id
                    // is copied with stock enabled, the code otherwise, along with postal code,
                    // city, neighborhood, number, state, street and [longitude, latitude]. The
                    // receiver becomes the session user's name.
                    if (current != null && current.getDeliveryChannel() != null && selectedDeliveryOption.getDeliveryChannel().equals("pickup-in-point")) {
                        for (PickupStore store : (ArrayList<PickupStore>) stores) {
                            if (store.getId() == null || !store.getId().equals(storeCode)) {
                                continue;
                            }
                            boolean stockEnabled = SessionManager.getInstance().stockEnabled;
                            AddressRecord target = addressDelivery;
                            if (stockEnabled) {
                                target.setAddressId(store.getId());
                            } else {
                                target.setAddressId(storeCode);
                            }
                            addressDelivery.setCountry("MEX");
                            addressDelivery.setReceiverName(session.user.getFirstName() + " " + session.user.getLastName());
                            addressDelivery.setPostalCode(store.getAddress().getPostalCode());
                            addressDelivery.setCity(store.getAddress().getCity());
                            addressDelivery.setNeighborhood(store.getAddress().getNeighborhood());
                            addressDelivery.setNumber(store.getAddress().getNumber());
                            addressDelivery.setNumber(store.getAddress().getNumber());
                            addressDelivery.setState(store.getAddress().getState());
                            addressDelivery.setAvailable(store.getAddress().isAvailable());
                            addressDelivery.setStreet(store.getAddress().getStreet());
                            ArrayList streetHouseNumber = new ArrayList<>();
                            streetHouseNumber.add(store.getAddress().getGeoCoordinates().get(0));
                            streetHouseNumber.add(store.getAddress().getGeoCoordinates().get(1));
                            addressDelivery.setGeoCoordinates(streetHouseNumber);
                            break;
                        }
                        // The type is set even when no store matched, so the address keeps its
                        // other fields but is sent as a pickup point.
                        addressDelivery.setAddressType("pickup-in-point");
                    } else {
                        addressDelivery.setAddressType("residential");
                    }
                    // The list is rebuilt so the request carries the updated addressDelivery.
                    addressList.clear();
                    addressList.add(addressDelivery);
                    orderRequest.setSelectedAddresses(addressList);
                }
                VtexStoreService service = AppConfig.getInstance().service;
                // The response returns under action, either "RefreshShippingData" or
                // "ShippingData".
                ApiCall<Cart> call = service.setShippingData(session.apiKey, session.token, "cyvabex", orderId, orderRequest);
                getContext();
                ApiCallUtil.enqueue(call, "mainAPI", action, this);
            } else if (!refresh) {
                ToastHelper.make(
                                R.style.mytoast_error,
                                requireContext(),
                                "Selecciona un m\u00e9todo de env\u00edo para continuar."
                        )
                        .show();
                return;
            }
        } else {
            // Saved-address branch. With no address, a selectable flow gets a toast and otherwise
            // dialog 1. A non-selectable flow whose address has no name gets dialog 2.
            AddressRecord address = addressDelivery;
            Boolean selectable = canSelectAddress;
            if (address == null) {
                if (selectable) {
                    ToastHelper.make(R.style.mytoast_success, getContext(), "Debes seleccionar una direcci\u00f3n para continuar.")
                            .show();
                    return;
                }
                showAddressRequiredDialog(1);
                return;
            }
            if (!selectable && addressDelivery.getAddressName() == null) {
                showAddressRequiredDialog(2);
                return;
            }
            OrderRequest orderRequest = new OrderRequest();
            orderRequest.initLogistics();
            orderRequest.initAddresses();
            try {
                if (selectedDeliveryOption != null) {
                    ArrayList shipArray = new ArrayList<>();
                    if (selectedDeliveryOption.getDeliveryChannel() != null && !selectedDeliveryOption.getDeliveryChannel().isEmpty()) {
                        // Same SLA choice as the new-address branch: keep the SLA whose store name
                        // matches pickupPointId, else the last one.
                        if (selectedDeliveryOption.getDeliveryChannel().equals("pickup-in-point") && !stockJson.isEmpty()) {
                            for (DeliveryOption pickDetailItem : (List<DeliveryOption>) ((CartSection) order.getShippingData().getLogisticsInfo().get(0)).getSlas()) {
                                // Home-delivery SLAs name no store: the name check below would
                                // throw on them and leave the request without its logistics.
                                if (pickDetailItem.getPickupStoreInfo() == null) continue;
                                if (selectedDeliveryOption.getPickupPointId() != null) {
                                    if (pickDetailItem.getPickupStoreInfo().getName() != null
                                            && pickDetailItem.getPickupStoreInfo().getName().toUpperCase().equals(selectedDeliveryOption.getPickupPointId().toUpperCase())) {
                                        shipArray.clear();
                                        shipArray.add(new CartSection(pickDetailItem.getId(), pickDetailItem.getDeliveryChannel(), pickDetailItem.getId()));
                                        orderRequest.setLogisticsInfo(shipArray);
                                        break;
                                    }
                                    shipArray.clear();
                                    shipArray.add(new CartSection(pickDetailItem.getId(), pickDetailItem.getDeliveryChannel(), pickDetailItem.getId()));
                                    orderRequest.setLogisticsInfo(shipArray);
                                } else {
                                    shipArray.clear();
                                    shipArray.add(new CartSection(pickDetailItem.getId(), pickDetailItem.getDeliveryChannel(), pickDetailItem.getId()));
                                    orderRequest.setLogisticsInfo(shipArray);
                                }
                            }
                            ArrayList shipArray2 = new ArrayList<>();
                            shipArray2.addAll(shipArray);
                            for (int i = 0; i < shipArray2.size(); i++) {
                                String deliveryId = ((CartSection) shipArray2.get(i)).getSelectedSla();
                                String shippingCd = ((CartSection) shipArray2.get(i)).getShippingSla();
                                // Keeps the text before the first "(" and appends the store code.
                                // For example, "Envío Regular (A12)" with code "S1" becomes "Envío
                                // Regular (S1)". A name without "(" is kept whole, so "Envío"
                                // becomes "Envío(S1)".
                                String[] arrayShipping1 = deliveryId.split("\\(");
                                String[] arrayShipping2 = shippingCd.split("\\(");
                                String selectedSla = arrayShipping1[0] + "(" + storeCode + ")";
                                String shippingSla = arrayShipping2[0] + "(" + storeCode + ")";
                                ((CartSection) shipArray2.get(i)).setSelectedSla(selectedSla);
                                ((CartSection) shipArray2.get(i)).setShippingSla(shippingSla);
                            }
                            shipArray.clear();
                            shipArray.addAll(shipArray2);
                        } else {
                            shipArray.add(new CartSection(selectedDeliveryOption.getId(), selectedDeliveryOption.getDeliveryChannel(), addressDelivery.getRecordId()));
                            orderRequest.setLogisticsInfo(shipArray);
                        }
                    }
                }
            } catch (Exception e1) {
                e1.toString();
            }
            ArrayList addrList = new ArrayList<>();
            // Defaults applied before any pickup override: residential, "MEX", a timestamp id when
            // the id is missing or empty, and city taken from locality when city is null.
            addressDelivery.setAddressType("residential");
            addressDelivery.setCountry("MEX");
            if (addressDelivery.getAddressId() == null || addressDelivery.getAddressId().isEmpty()){
                addressDelivery.setAddressId(generateDateTime());
            }
            if (addressDelivery.getCity() == null && addressDelivery.getLocality()!=null && !addressDelivery.getLocality().isEmpty()) {
                AddressRecord target = addressDelivery;
                target.setCity(target.getLocality());
            }

            // With stock enabled, store fields are copied only when a stock JSON exists, and the
            // id is left alone. Without stock, the id also becomes storeCode when that is
            // non-empty.
            if (SessionManager.getInstance().stockEnabled) {
                if (!stockJson.equals("")) {
                    DeliveryOption current = selectedDeliveryOption;
                    if (current != null && current.getDeliveryChannel() != null && selectedDeliveryOption.getDeliveryChannel().equals("pickup-in-point")) {
                        for (PickupStore store : (ArrayList<PickupStore>) stores) {
                            if (!store.getId().equals(storeCode)) {
                                continue;
                            }
                            addressDelivery.setPostalCode(store.getAddress().getPostalCode());
                            addressDelivery.setCity(store.getAddress().getCity());
                            addressDelivery.setNeighborhood(store.getAddress().getNeighborhood());
                            addressDelivery.setNumber(store.getAddress().getNumber());
                            addressDelivery.setNumber(store.getAddress().getNumber());
                            addressDelivery.setState(store.getAddress().getState());
                            addressDelivery.setStreet(store.getAddress().getStreet());
                            ArrayList streetHouseNumber = new ArrayList<>();
                            streetHouseNumber.add(store.getAddress().getGeoCoordinates().get(0));
                            streetHouseNumber.add(store.getAddress().getGeoCoordinates().get(1));
                            addressDelivery.setGeoCoordinates(streetHouseNumber);
                            break;
                        }
                        addressDelivery.setAddressType("pickup-in-point");
                    } else {
                        addressDelivery.setAddressType("residential");
                    }
                }
            } else {
                DeliveryOption current = selectedDeliveryOption;
                if (current != null && current.getDeliveryChannel() != null && selectedDeliveryOption.getDeliveryChannel().equals("pickup-in-point")) {
                    for (PickupStore store : (ArrayList<PickupStore>) stores) {
                        if (!store.getId().equals(storeCode)) {
                            continue;
                        }
                        addressDelivery.setPostalCode(store.getAddress().getPostalCode());
                        if (!storeCode.equals("")){
                            addressDelivery.setAddressId(storeCode);
                        }
                        addressDelivery.setCity(store.getAddress().getCity());
                        addressDelivery.setNeighborhood(store.getAddress().getNeighborhood());
                        addressDelivery.setNumber(store.getAddress().getNumber());
                        addressDelivery.setNumber(store.getAddress().getNumber());
                        addressDelivery.setState(store.getAddress().getState());
                        addressDelivery.setStreet(store.getAddress().getStreet());
                        ArrayList streetHouseNumber = new ArrayList<>();
                        streetHouseNumber.add(store.getAddress().getGeoCoordinates().get(0));
                        streetHouseNumber.add(store.getAddress().getGeoCoordinates().get(1));
                        addressDelivery.setGeoCoordinates(streetHouseNumber);
                        break;
                    }
                    addressDelivery.setAddressType("pickup-in-point");
                } else {
                    addressDelivery.setAddressType("residential");
                }
            }

            addrList.add(addressDelivery);
            orderRequest.setSelectedAddresses(addrList);
            if (getActivity() != null) {
                ((ResumeActivity) getActivity()).loader.showProgress(getActivity(), binding.progress);
            } else {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            // Same revalidation rule as in new-address mode.
            if (!stockJson.isEmpty() && shouldValidateStock) {
                validatePickStock();
                validateShipStock();
            }

            VtexStoreService service = AppConfig.getInstance().service;
            ApiCall<Cart> call = service.setShippingData(session.apiKey, session.token, "cyvabex", orderId, orderRequest);
            getContext();
            ApiCallUtil.enqueue(call, "mainAPI", action, this);
        }
    }

    /**
     * Final step before payment. With nothing chosen, no stock flow and the find-store button
     * hidden, it auto-selects the first SLA whose channel contains "delivery". A non-pickup choice
     * clears the stored pickup store. Gift-card orders go straight to payment; all others are
     * submitted, and their response opens payment.
     */
    public final void proceedToPayment() {

        if (selectedDeliveryOption == null && stockJson.isEmpty() && binding.btnFindStore.getVisibility() != View.VISIBLE) {
            if (shippingSection != null && shippingSection.getSlas() != null) {
                for (DeliveryOption opt : (List<DeliveryOption>) shippingSection.getSlas()) {
                    if (opt.getDeliveryChannel() != null && opt.getDeliveryChannel().contains("delivery")) {
                        selectShippingOption(opt);
                        break;
                    }
                }

            }
        }
        if (selectedDeliveryOption != null && selectedDeliveryOption.getDeliveryChannel() != null && !selectedDeliveryOption.getDeliveryChannel().isEmpty()) {

            if (!selectedDeliveryOption.getDeliveryChannel().contains("pickup-in-point")) {
                pickupInfo.storeId = "";
                pickupInfo.storeName = "";
                pickupInfo.storeCode = "";

            }
        }

        if (order != null) {
            if (order.getItems() != null && !order.getItems().isEmpty()) {
                // Only the first item is checked for the gift-card text, and only while addresses
                // can be selected. That path skips the shipping update and puts the current order
                // in the session.
                if (((BagItem) order.getItems().get(0)).getName().toUpperCase().contains(getActivity().getString(R.string.txt_giftcard)) && canSelectAddress) {
                    session.cart = order;
                    openPaymentMethod();
                } else {
                    // Cleared so that submitShippingData does not start the PICK/SHIP checks
                    // again. onResume turns it back on after the next resume.
                    shouldValidateStock = false;
                    submitShippingData(Boolean.FALSE);
                }
            }
        }
        // Uses the shared BaseActivity tracker, not this fragment's own analytics field, and logs
        // even when there is no order.
        EcommerceTracker tracker = BaseActivity.dialogHelper;
        if (tracker != null) {
            tracker.trackCheckOutProgress("2", "Detalles de Env\u00edo");
        }
    }

    /**
     * Flags the session so the cart can refresh, then closes the checkout activity.
     */
    @Override
    public final void onDismissed() {
        session.cartUpdated = true;
        requireActivity().finish();
    }

    /**
     * The dialog is left with the updated cart, so checkout continues from the payment step logic.
     */
    @Override
    public final void onCartUpdated() {
        // El usuario actualizó el carrito; continuamos con el flujo de envío.
        proceedToPayment();
    }

    @Override
    public final void success(String requestId, String operation, Object response) {
        // Every operation reads its payload from the ApiResult body; each case casts it to the
        // type its request returns.
        Object data = ((Response) response).body();

        switch (operation) {
            // Makes sure the order has shippingItemId as its shipping line. lastOrder is scanned
            // for lines named with "O3" or "ENVIO", and the last one found wins.
            case "customData": {
                ((ResumeActivity) getActivity()).loader.hideProgress(getActivity(), binding.progress);
                if (((CustomDataResponse) data).customData != null) {
                    String itemId = shippingItemId;
                    Integer one = 1;
                    Integer zero = 0;
                    boolean hasShippingItem = false;
                    boolean itemChanged = false;
                    BagItem shippingItem = null;
                    int shippingIndex = 0;
                    if (lastOrder != null) {
                        for (int i = 0; i < lastOrder.getItems().size(); i++) {
                            BagItem item = (BagItem) lastOrder.getItems().get(i);
                            if (item.getName().contains("O3") || item.getName().toUpperCase().contains("ENVIO")) {
                                itemChanged = !itemId.equals(item.getId());
                                shippingIndex = i;
                                shippingItem = item;
                                hasShippingItem = true;
                            }
                        }
                    }
                    if (hasShippingItem) {
                        // A different existing line is replaced in one request. For example, with
                        // lines [Shirt, ENVIO id "9"] and shippingItemId "12", it sends an entry
                        // for "9" at index 1 with first value 0, and an entry for "12" with values
                        // 1 and 0. The same id sends nothing.
                        if (itemChanged) {
                            // Reemplazar el item de envío existente por el nuevo
                            OrderItemsRequest orderItemsRequest = new OrderItemsRequest();
                            ArrayList orderItemList = new ArrayList<>();
                            orderItemList.add(new OrderItem(zero, Integer.valueOf(shippingIndex), shippingItem.getId(), session.isEmployee));
                            orderItemList.add(new OrderItem(one, zero, itemId, session.isEmployee));
                            orderItemsRequest.setOrderItems(orderItemList);
                            VtexStoreService service = AppConfig.getInstance().service;
                            ApiCall<Cart> call = service.addOrderFormItems(session.apiKey, session.token, "cyvabex", session.orderFormId, orderItemsRequest);
                            requireContext();
                            ApiCallUtil.enqueue(call, "mainAPI", "addItemsToOrder", this);
                            return;
                        }
                        break;
                    }
                    // No shipping line yet: only the new item is added. The response updates order
                    // through "addItemsToOrder".
                    OrderItemsRequest orderItemsRequest = new OrderItemsRequest();
                    ArrayList orderItemList = new ArrayList<>();
                    orderItemList.add(new OrderItem(one, zero, itemId, session.isEmployee));
                    orderItemsRequest.setOrderItems(orderItemList);
                    VtexStoreService service = AppConfig.getInstance().service;
                    ApiCall<Cart> call = service.addOrderFormItems(session.apiKey, session.token, "cyvabex", session.orderFormId, orderItemsRequest);
                    requireContext();
                    ApiCallUtil.enqueue(call, "mainAPI", "addItemsToOrder", this);
                }
                break;
            }
            // Only the loader is hidden; the pickup list itself arrives through
            // PickupPointsListener.
            case "getPickupsO3": {
                ((ResumeActivity) getActivity()).loader.hideProgress(getActivity(), binding.progress);
                ApiResponse getPickupInCity = (ApiResponse) data;
                return;
            }
            // Only a successful response with data and unavailable items opens the update-cart
            // dialog; every other outcome goes straight to proceedToPayment. The returned order
            // form replaces both the session order and order first.
            case "validarExistenciasOms": {
                ((ResumeActivity) getActivity()).loader.hideProgress(getActivity(), binding.progress);
                ValidateStockResponse validateResponse = (ValidateStockResponse) data;
                if (validateResponse != null && validateResponse.isSuccess() != null && validateResponse.isSuccess() && validateResponse.getData() != null) {
                    List unavailableItems = validateResponse.getData().getUnavailableItems();
                    if (unavailableItems != null && !unavailableItems.isEmpty()) {
                        Cart updatedOrder = validateResponse.getData().getOrderForm();
                        if (updatedOrder != null) {
                            session.cart = updatedOrder;
                            order = updatedOrder;
                        }
                        ArrayList unavailableList = new ArrayList<>(unavailableItems);

                        // Determine whether cart has items at all (for messaging).
                        boolean hasRealItem = false;
                        Cart currentOrder = order;
                        if (currentOrder != null && currentOrder.getItems() != null) {
                            // The cart counts as empty when every item has no name or is a
                            // shipping line ("O3" or "ENVIO"). The dialog gets that as
                            // "cartEmpty".
                            for (BagItem checkItem : (List<BagItem>) currentOrder.getItems()) {
                                String name = checkItem.getName();
                                if (name == null || name.contains("O3") || name.toUpperCase().contains("ENVIO")) {
                                    continue;
                                }
                                hasRealItem = true;
                                break;
                            }
                        }
                        boolean cartIsEmpty = !hasRealItem;

                        if (unavailableList.isEmpty()) {
                            proceedToPayment();
                            return;
                        }

                        UpdateCartDialogFragment dialog = new UpdateCartDialogFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("items", unavailableList);
                        args.putBoolean("cartEmpty", cartIsEmpty);
                        dialog.setArguments(args);
                        // The dialog calls back onBackToCart or onCartUpdated on this fragment.
                        dialog.listener = this;
                        dialog.show(getChildFragmentManager(), "UPDATECARTDIALOG");
                        return;
                    }
                    proceedToPayment();
                    return;
                }
                proceedToPayment();
                return;
            }
            // Stores the refreshed cart in lastOrder for the "customData" scan, publishes it to
            // the view model and updates the store card visibility. No navigation happens here.
            case "RefreshShippingData":
                if (getActivity()!=null){
                    ((ResumeActivity)getActivity()).loader.hideProgress(getActivity(), binding.progress);
                    Cart orderValidate = lastOrder = (Cart) data;
                    ((ResumeActivity)getActivity()).viewModel.cart.postValue(orderValidate);
                    updatePickupListVisibility();
                    return;
                }
                if (getActivity() != null) {
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            // Compares each cart item with the response items of the same sku. For example, a cart
            // quantity of 3 against an available 2 gives 3 > 2, which shows the message and fails
            // the check. A pass opens payment; a failure closes the activity.
            case "validateStock": {
                List currentCartItems = order.getItems();
                Boolean stockValid = Boolean.TRUE;
                ApiResponse validateStockResp = (ApiResponse) data;
                for (int i = 0; i < currentCartItems.size(); i++) {
                    for (int j = 0; j < validateStockResp.data.items.size(); j++) {
                        if (((BagItem) currentCartItems.get(i)).getSkuId().equals(validateStockResp.data.items.get(j).skuId) &&
                                ((BagItem) currentCartItems.get(i)).getQuantity().intValue() > validateStockResp.data.items.get(j).quantity) {
                            Toast.makeText(requireContext(), "Este producto no est\u00e1 disponible actualmente" + ((BagItem) currentCartItems.get(i)).getName(), Toast.LENGTH_LONG).show();
                            stockValid = Boolean.FALSE;
                        }
                    }
                }
                ((ResumeActivity)getActivity()).loader.hideProgress(getActivity(), binding.progress);
                if (stockValid) {
                    openPaymentMethod();
                    return;
                }
                requireActivity().finish();
                return;
            }
            // Non-empty profile addresses go to handleAddressesFetched. Otherwise a session user
            // id switches to fetchAddresses, and without one DelayedAddressTask is posted after
            // 350 ms.
            case "getBuyerProfile": {
                BuyerProfile buyerProfile = (BuyerProfile) data;
                if (buyerProfile != null) {
                    List addrs = buyerProfile.getAddresses();
                    String size = (addrs == null) ? "NULL" : String.valueOf(addrs.size());
                    size.toString();
                }
                if (buyerProfile != null && buyerProfile.getAddresses() != null && !buyerProfile.getAddresses().isEmpty()) {
                    handleAddressesFetched(buyerProfile.getAddresses());
                    return;
                }
                SessionManager state = this.session;
                if (state != null) {
                    UserSession user = state.user;
                    if (user != null && !TextUtils.isEmpty(user.getUserId())) {
                        fetchAddresses();
                        return;
                    }
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAddressTask(this, 0), 350L);
                return;
            }
            // The accepted cart becomes the session order and the view model value, and the
            // payment screen opens.
            case "ShippingData":
                if (getActivity()!=null){
                    ((ResumeActivity)getActivity()).loader.hideProgress(getActivity(), binding.progress);
                    Cart orderValidate = (Cart) data;
                    session.cart = orderValidate;
                    ((ResumeActivity)getActivity()).viewModel.cart.postValue(orderValidate);
                    openPaymentMethod();
                    return;
                }
                if (getActivity() != null) {
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            // A null list leaves the current UI unchanged.
            case "getAddressByUserId": {
                List addressList = (List) data;
                if (addressList != null) {
                    handleAddressesFetched(addressList);
                    return;
                }
                break;
            }
            // Stores the lookup and splits the first result's neighborhoods on "::". For example,
            // "A::B" puts "A, city, state, country" in edtAddress and shows the list, while
            // userCpHint stays as it was. A single neighborhood is stored in userCpHint and fills
            // the field the same way.
            case "ZipCode": {
                if (data == null || ((ZipCodeResponse) data).getResults() == null || ((ZipCodeResponse) data).getResults().isEmpty()) {
                    break;
                }
                String[] parts = ((ZipCodeResponse.Result) (zipCodeResponse = (ZipCodeResponse) data).getResults().get(0)).getData().getAddress().getNeighborhoods().split("::");
                if (parts.length > 1) {
                    String coloniaValue = parts[0] + ", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCity() + ", "
                            + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState() + ", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCountry().getName();
                    binding.edtAddress.setText(coloniaValue);
                } else {
                    userCpHint = ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getNeighborhoods();
                    String cpValue = userCpHint + ", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCity() + ", "
                            + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getState() + ", " + ((ZipCodeResponse.Result) zipCodeResponse.getResults().get(0)).getData().getAddress().getCountry().getName();
                    binding.edtAddress.setText(cpValue);
                    try {
                        // With a single neighborhood, no SLAs on shippingSection yet and a
                        // selectable flow, a refresh is sent. A missing shippingSection throws
                        // inside the try and is ignored.
                        if ((shippingSection.getSlas() == null || shippingSection.getSlas().isEmpty()) && canSelectAddress) {
                            submitShippingData(Boolean.TRUE);
                        }
                    } catch (Exception e2) {
                    }
                }
                try {
                    showNeighborhoodSelector(parts);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            // The returned cart becomes both the session order and the fragment's order.
            case "addItemsToOrder":
                try {
                    Cart acOrder = (Cart) data;
                    session.cart = acOrder;
                    order = acOrder;
                    return;
                } catch (Exception e3) {
                    break;
                }
            // Stores the PICK response. Pickup is available when there is at least one store and
            // none is named "SIN INVENTARIO" or has store code "0000". The store card follows that
            // flag.
            case "validateStockInitialPick": {
                ((ResumeActivity)getActivity()).loader.hideProgress(getActivity(), binding.progress);
                ArrayList<LogisticsInfoStock> logisticsList = (pickStockResponse = (ApiResponse) data).data.logisticsInfo;
                boolean pickupAvailable = !logisticsList.isEmpty();

                for (int i = 0; i < logisticsList.size(); i++) {
                    if (logisticsList.get(i).storeName.equalsIgnoreCase("SIN INVENTARIO")
                            || logisticsList.get(i).storeCode.equals("0000")) {
                        pickupAvailable = false;
                    }
                }

                // Show delivery options banner only when there is inventory (pickupAvailable true).
                if (pickupAvailable) {
                    binding.cvDeliveryStore.setVisibility(View.VISIBLE);
                } else {
                    binding.cvDeliveryStore.setVisibility(View.GONE);
                }

                // If "delivery" is inactive and "newLocation" is visible, automatically marks "newLocation".
                if (binding.cvDeliveryStandar.getVisibility() == View.GONE && binding.cvDeliveryExpress.getVisibility() == View.VISIBLE
                    && EditTextUtils.isEmpty(binding.edtCP)) {
                    binding.cvDeliveryExpress.callOnClick();
                }
                // Si ambas Entregas estan inactivas Auto selecciona recoger en tienda.
                else if (binding.cvDeliveryStandar.getVisibility() == View.GONE && binding.cvDeliveryExpress.getVisibility() == View.GONE) {
                    if (EditTextUtils.isEmpty(binding.edtCP)){
                        binding.cvDeliveryStore.callOnClick();
                    }
                }
                else {
                    binding.cvDeliveryStandar.callOnClick();
                }

                // Con CP capturado, pasar a modo de nueva dirección.
                if (!EditTextUtils.isEmpty(binding.edtCP)){
                    binding.clAddressSendDetail.setBackground(getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
                    binding.clNewAddress.setVisibility(View.VISIBLE);
                    BaseActivity.dialogHelper.trackCheckOutProgress("7", "Nueva Direcci\u00f3n");
                    newAddressMode = Boolean.TRUE;
                    if (binding.cvDeliveryStore.getVisibility() == View.GONE){
                        if (binding.cvDeliveryExpress.getVisibility() == View.GONE){
                            binding.cvDeliveryStandar.callOnClick();
                            return;
                        }
                        binding.cvDeliveryExpress.callOnClick();
                        return;
                    }
                }
                break;
            }
            // Prices and the standard default come from showDeliveryPrices.
            case "validateStockInitialShip":
                shipStockResponse = (ApiResponse) data;
                showDeliveryPrices();
                return;
            default:
                break;
        }
    }

    /**
     * Hides the loader, then lets checkout continue when a stock check fails: a failed OMS check
     * goes to proceedToPayment, and a failed stock validation opens payment. Any exception inside
     * is ignored.
     */
    @Override
    public final void failure(String requestId, String operation, String errorBody) {
        try {
            if (getActivity() != null) {
                ((ResumeActivity) getActivity()).loader.hideProgress(getActivity(), binding.progress);
            } else {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            switch (operation) {
                case "deleteItemsToOrder":
                case "addItemsToOrder":
                    break;
                case "customData":
                case "validateStockInitialPick":
                case "validateStockInitialShip":
                    ((ResumeActivity) getActivity()).loader.hideProgress(getActivity(), binding.progress);
                    break;
                case "validarExistenciasOms":
                    proceedToPayment();
                    break;
                case "validateStock":
                    openPaymentMethod();
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same continuation rules as failure, plus messages and error logging. A shipping-data error
     * shows the backend message when it parses and is non-empty, otherwise a generic prompt to
     * pick another address. A profile error falls back to fetchAddresses.
     */
    @Override
    public final void error(String requestId, String operation, Object response, String errorBody) {
        try {
            Response apiResult = (Response) response;

            if (getActivity()!=null){
                ((ResumeActivity)getActivity()).loader.hideProgress(getActivity(), binding.progress);
            }else{
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            switch (operation) {
                case "deleteItemsToOrder":
                    return;
                case "customData":
                case "validateStockInitialPick":
                case "validateStockInitialShip":
                    ((ResumeActivity)getActivity()).loader.hideProgress(getActivity(), binding.progress);
                    BaseActivity.dialogHelper.trackError(errorBody, "Detalles-Envio");
                    return;
                case "validarExistenciasOms":
                    proceedToPayment();
                    return;
                case "RefreshShippingData":
                case "ShippingData": {
                    // Intentar parsear error del backend para mostrar mensaje amigable
                    ErrorResponse err;
                    try {
                        err = (ErrorResponse) new Gson().fromJson(errorBody, TypeToken.get(ErrorResponse.class));
                    } catch (Exception parseError) {
                        err = null;
                    }
                    if (err != null && err.getError() != null && err.getError().getMessage() != null && !err.getError().getMessage().isEmpty()) {
                        ToastHelper.make(R.style.mytoast_error, requireContext(), err.getError().getMessage()).show();
                    } else {
                        ToastHelper.make(
                                        R.style.mytoast_error,
                                        requireContext(),
                                        "Ha ocurrido un error. Por favor selecciona o agrega una direcci\u00f3n distinta."
                                )
                                .show();
                    }
                    BaseActivity.dialogHelper.trackError(errorBody, "Detalles-Envio");
                    return;
                }
                case "validateStock":
                    openPaymentMethod();
                    BaseActivity.dialogHelper.trackError(errorBody, "Detalles-Envio");
                    return;
                case "getBuyerProfile":
                    fetchAddresses();
                    BaseActivity.dialogHelper.trackError(errorBody, "Detalles-Envio");
                    return;
                case "ZipCode":
                    // Only bodies containing "error" produce the invalid-postal-code toast; others
                    // are dropped silently.
                    if (errorBody.contains("error")) {
                        ToastHelper.make(R.style.mytoast_error, requireContext(), "C\u00f3digo postal inv\u00e1lido").show();
                        BaseActivity.dialogHelper.trackError(errorBody, "Detalles-Envio");
                        return;
                    }
                    return;
                case "addItemsToOrder":
                    BaseActivity.dialogHelper.trackError(errorBody, "Detalles-Envio");
                    return;
                default:
                    // Any operation not listed shows the raw error body as a toast.
                    Toast.makeText(getContext(), errorBody, Toast.LENGTH_SHORT).show();
                    BaseActivity.dialogHelper.trackError(errorBody, "Detalles-Envio");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The root must be a NestedScrollView, because it is cast to
        // one for the binding.
        View view = inflater.inflate(R.layout.fragment_delivery, null, false);
        // Holds the id being looked up, so that a failed lookup can name the missing view in the
        // exception message.
        int missingId;
        // Resolver cada vista requerida; si falta alguna se aborta la inflación.
        lookup:
        {
            missingId = R.id.btnFindStore;
            Button btnFindStore = (Button) ViewBindings.findChildViewById(view, R.id.btnFindStore);
            if (btnFindStore == null) break lookup;
            missingId = R.id.btnPay;
            Button btnPay = (Button) ViewBindings.findChildViewById(view, R.id.btnPay);
            if (btnPay == null) break lookup;
            missingId = R.id.cardView2;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.cardView2) == null) break lookup;
            missingId = R.id.cardView3;
            if ((CardView) ViewBindings.findChildViewById(view, R.id.cardView3) == null) break lookup;
            missingId = R.id.clAddAddress;
            ConstraintLayout clAddAddress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAddAddress);
            if (clAddAddress == null) break lookup;
            missingId = R.id.clAddressSendDetail;
            CardView clAddressSendDetail = (CardView) ViewBindings.findChildViewById(view, R.id.clAddressSendDetail);
            if (clAddressSendDetail == null) break lookup;
            missingId = R.id.clNewAddress;
            ConstraintLayout clNewAddress = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clNewAddress);
            if (clNewAddress == null) break lookup;
            missingId = R.id.constraintLayout6;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout6) == null) break lookup;
            missingId = R.id.cvDeliveryExpress;
            CardView cvDeliveryExpress = (CardView) ViewBindings.findChildViewById(view, R.id.cvDeliveryExpress);
            if (cvDeliveryExpress == null) break lookup;
            missingId = R.id.cvDeliveryPoint;
            CardView cvDeliveryPoint = (CardView) ViewBindings.findChildViewById(view, R.id.cvDeliveryPoint);
            if (cvDeliveryPoint == null) break lookup;
            missingId = R.id.cvDeliveryStandar;
            CardView cvDeliveryStandar = (CardView) ViewBindings.findChildViewById(view, R.id.cvDeliveryStandar);
            if (cvDeliveryStandar == null) break lookup;
            missingId = R.id.cvDeliveryStore;
            CardView cvDeliveryStore = (CardView) ViewBindings.findChildViewById(view, R.id.cvDeliveryStore);
            if (cvDeliveryStore == null) break lookup;
            missingId = R.id.delivery_date;
            TextView deliveryDate = (TextView) ViewBindings.findChildViewById(view, R.id.delivery_date);
            if (deliveryDate == null) break lookup;
            missingId = R.id.delivery_email;
            TextView deliveryEmail = (TextView) ViewBindings.findChildViewById(view, R.id.delivery_email);
            if (deliveryEmail == null) break lookup;
            missingId = R.id.delivery_message;
            TextView deliveryMessage = (TextView) ViewBindings.findChildViewById(view, R.id.delivery_message);
            if (deliveryMessage == null) break lookup;
            missingId = R.id.delivery_name_and_surname;
            TextView deliveryNameAndSurname = (TextView) ViewBindings.findChildViewById(view, R.id.delivery_name_and_surname);
            if (deliveryNameAndSurname == null) break lookup;
            missingId = R.id.delivery_nickname;
            TextView deliveryNickname = (TextView) ViewBindings.findChildViewById(view, R.id.delivery_nickname);
            if (deliveryNickname == null) break lookup;
            missingId = R.id.descuentoEmpleado;
            TextView descuentoEmpleado = (TextView) ViewBindings.findChildViewById(view, R.id.descuentoEmpleado);
            if (descuentoEmpleado == null) break lookup;
            missingId = R.id.edtAddress;
            TextInputEditText edtAddress = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtAddress);
            if (edtAddress == null) break lookup;
            missingId = R.id.edtCP;
            TextInputEditText edtCP = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtCP);
            if (edtCP == null) break lookup;
            missingId = R.id.edtNExt;
            TextInputEditText edtNExt = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtNExt);
            if (edtNExt == null) break lookup;
            missingId = R.id.edtNInt;
            TextInputEditText edtNInt = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtNInt);
            if (edtNInt == null) break lookup;
            missingId = R.id.edtNameRecive;
            TextInputEditText edtNameRecive = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtNameRecive);
            if (edtNameRecive == null) break lookup;
            missingId = R.id.edtStreet;
            TextInputEditText edtStreet = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edtStreet);
            if (edtStreet == null) break lookup;
            missingId = R.id.guideline2;
            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline2) == null) break lookup;
            missingId = R.id.imageView15;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView15) == null) break lookup;
            missingId = R.id.imageView16;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView16) == null) break lookup;
            missingId = R.id.imageView17;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView17) == null) break lookup;
            missingId = R.id.imageView18;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView18) == null) break lookup;
            missingId = R.id.imageView19;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView19) == null) break lookup;
            missingId = R.id.imageView20;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView20) == null) break lookup;
            missingId = R.id.imageView21;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView21) == null) break lookup;
            missingId = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrow);
            if (ivArrow == null) break lookup;
            missingId = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
            if (linearLayout == null) break lookup;
            missingId = R.id.listColonias;
            RecyclerView listColonias = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listColonias);
            if (listColonias == null) break lookup;
            missingId = R.id.ll_user_data;
            LinearLayout llUserData = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_user_data);
            if (llUserData == null) break lookup;
            missingId = R.id.progress;
            SpinKitView progress = (SpinKitView) ViewBindings.findChildViewById(view, R.id.progress);
            if (progress == null) break lookup;
            missingId = R.id.rvAddresses;
            RecyclerView addressList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAddresses);
            if (addressList == null) break lookup;
            missingId = R.id.textInputLayout10;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayout10) == null) break lookup;
            missingId = R.id.textInputLayout11;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayout11) == null) break lookup;
            missingId = R.id.textInputLayout3;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayout3) == null) break lookup;
            missingId = R.id.textInputLayout7;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayout7) == null) break lookup;
            missingId = R.id.textInputLayout8;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.textInputLayout8) == null) break lookup;
            missingId = R.id.textView11;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView11) == null) break lookup;
            missingId = R.id.textView12;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView12) == null) break lookup;
            missingId = R.id.textView13;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView13) == null) break lookup;
            missingId = R.id.textView15;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView15) == null) break lookup;
            missingId = R.id.textView17;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView17) == null) break lookup;
            missingId = R.id.textView26;
            TextView textView26 = (TextView) ViewBindings.findChildViewById(view, R.id.textView26);
            if (textView26 == null) break lookup;
            missingId = R.id.textView28;
            TextView textView28 = (TextView) ViewBindings.findChildViewById(view, R.id.textView28);
            if (textView28 == null) break lookup;
            missingId = R.id.textView30;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView30) == null) break lookup;
            missingId = R.id.textView32;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView32) == null) break lookup;
            missingId = R.id.textView51;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView51) == null) break lookup;
            missingId = R.id.textView6;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView6) == null) break lookup;
            missingId = R.id.textView9;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView9) == null) break lookup;
            missingId = R.id.textinput_1_edittext;
            if ((TextInputEditText) ViewBindings.findChildViewById(view, R.id.textinput_1_edittext) == null) break lookup;
            missingId = R.id.textinput_2_edittext;
            if ((TextInputEditText) ViewBindings.findChildViewById(view, R.id.textinput_2_edittext) == null) break lookup;
            missingId = R.id.tilCity;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilCity) == null) break lookup;
            missingId = R.id.tilZipCode;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilZipCode) == null) break lookup;
            missingId = R.id.tvAdress;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvAdress) == null) break lookup;
            missingId = R.id.tvDeliveryDateExpress;
            TextView tvDeliveryDateExpress = (TextView) ViewBindings.findChildViewById(view, R.id.tvDeliveryDateExpress);
            if (tvDeliveryDateExpress == null) break lookup;
            missingId = R.id.tvDeliveryDatePoint;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvDeliveryDatePoint) == null) break lookup;
            missingId = R.id.tvDeliveryDateStandar;
            TextView tvDeliveryDateStandar = (TextView) ViewBindings.findChildViewById(view, R.id.tvDeliveryDateStandar);
            if (tvDeliveryDateStandar == null) break lookup;
            missingId = R.id.tvDeliveryDateStore;
            TextView tvDeliveryDateStore = (TextView) ViewBindings.findChildViewById(view, R.id.tvDeliveryDateStore);
            if (tvDeliveryDateStore == null) break lookup;
            missingId = R.id.tvDeliveryDateStore2;
            TextView tvDeliveryDateStore2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDeliveryDateStore2);
            if (tvDeliveryDateStore2 == null) break lookup;
            missingId = R.id.tvDirDisponible;
            TextView tvDirDisponible = (TextView) ViewBindings.findChildViewById(view, R.id.tvDirDisponible);
            if (tvDirDisponible == null) break lookup;
            missingId = R.id.tvEdit;
            TextView tvEdit = (TextView) ViewBindings.findChildViewById(view, R.id.tvEdit);
            if (tvEdit == null) break lookup;
            missingId = R.id.tvMail;
            TextView tvMail = (TextView) ViewBindings.findChildViewById(view, R.id.tvMail);
            if (tvMail == null) break lookup;
            missingId = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
            if (tvName == null) break lookup;
            missingId = R.id.tvPrice;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
            if (tvPrice == null) break lookup;
            missingId = R.id.txtDetailShipping;
            TextView txtDetailShipping = (TextView) ViewBindings.findChildViewById(view, R.id.txtDetailShipping);
            if (txtDetailShipping == null) break lookup;
            missingId = R.id.txtNamePaymentMethod;
            TextView txtNamePaymentMethod = (TextView) ViewBindings.findChildViewById(view, R.id.txtNamePaymentMethod);
            if (txtNamePaymentMethod == null) break lookup;
            missingId = R.id.txtTypeSendExpress;
            TextView txtTypeSendExpress = (TextView) ViewBindings.findChildViewById(view, R.id.txtTypeSendExpress);
            if (txtTypeSendExpress == null) break lookup;
            missingId = R.id.txtTypeSendPoint;
            TextView txtTypeSendPoint = (TextView) ViewBindings.findChildViewById(view, R.id.txtTypeSendPoint);
            if (txtTypeSendPoint == null) break lookup;
            missingId = R.id.txtTypeSendStandar;
            TextView txtTypeSendStandar = (TextView) ViewBindings.findChildViewById(view, R.id.txtTypeSendStandar);
            if (txtTypeSendStandar == null) break lookup;
            missingId = R.id.txtTypeSendStore;
            TextView txtTypeSendStore = (TextView) ViewBindings.findChildViewById(view, R.id.txtTypeSendStore);
            if (txtTypeSendStore == null) break lookup;
            missingId = R.id.view3;
            View view3 = ViewBindings.findChildViewById(view, R.id.view3);
            if (view3 == null) break lookup;
            missingId = R.id.view4;
            View view4 = ViewBindings.findChildViewById(view, R.id.view4);
            if (view4 == null) break lookup;

            NestedScrollView rootView = (NestedScrollView) view;
            this.binding = new DeliveryBinding(rootView, btnFindStore, btnPay,
                    clAddAddress, clAddressSendDetail, clNewAddress, cvDeliveryExpress, cvDeliveryPoint,
                    cvDeliveryStandar, cvDeliveryStore, deliveryDate, deliveryEmail, deliveryMessage,
                    deliveryNameAndSurname, deliveryNickname, descuentoEmpleado, edtAddress, edtCP,
                    edtNExt, edtNInt, edtNameRecive, edtStreet, ivArrow,
                    linearLayout, listColonias, llUserData, progress,
                    addressList, textView26, textView28, tvDeliveryDateExpress, tvDeliveryDateStandar,
                    tvDeliveryDateStore, tvDeliveryDateStore2, tvDirDisponible, tvEdit, tvMail,
                    tvName, tvPrice, txtDetailShipping, txtNamePaymentMethod, txtTypeSendExpress,
                    txtTypeSendPoint, txtTypeSendStandar, txtTypeSendStore, view3, view4);
            // Session and analytics are set only after every view was found. Other methods read
            // both without null checks.
            session = SessionManager.getInstance();
            Context context = requireContext();
            analytics = new EcommerceTracker(context);
            Object loaderInstance = BaseActivity.appState;
            UserSession user = SessionManager.getInstance(getContext()).user;
            EcommerceTracker tracker = analytics;
            String screen = screenName;
            // The screen is logged as "logged" or "not logged" depending on whether the stored
            // session has a user.
            if (user != null) {
                tracker.trackScreenView(screen, "logged");
            } else {
                tracker.trackScreenView(screen, "not logged");
            }

            // The stock flow starts only when stock is enabled and the intent carries "stock".
            // Otherwise stockJson stays empty and the non-stock branches apply everywhere.
            if (SessionManager.getInstance().stockEnabled && getActivity().getIntent().getStringExtra("stock") != null) {
                stockJson = getActivity().getIntent().getStringExtra("stock");
                initialStock = (ApiResponse) new Gson().fromJson(stockJson, TypeToken.get(ApiResponse.class));
            }
            return this.binding.rootView;
        }
        ExceptionHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Connects the header, the listeners and the address list, and requests pickup points. Without
     * a stock flow, clicking the standard card makes home delivery the default choice.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getPickupsO3();

        FragmentActivity activity = getActivity();
        if (activity != null){
            ((TextView) ((ToolbarBinding) ((ResumeActivity) getActivity()).binding.toolbar).title).setText("Env\u00edo");
            ((TextView) ((ToolbarBinding) ((ResumeActivity) getActivity()).binding.toolbar).subtitle).setText("Detalles");
            ((ImageView) ((ToolbarBinding) ((ResumeActivity) getActivity()).binding.toolbar).backButton).setOnClickListener(new DeliveryClickListener(this, 0));
        }

        ProgressDrawable prgDrawable = new ProgressDrawable(2);
        binding.progress.setIndeterminateDrawable(prgDrawable);

        // Each card gets a ShippingOptionClickListener with its own index: 0 standard, 1 express,
        // 2 point, 3 store, and 4 for the find-store button below.
        binding.edtAddress.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(2, this));
        binding.edtCP.addTextChangedListener(new InputWatcher(1, this));
        binding.btnPay.setOnClickListener(new DeliveryClickListener(this, 1));
        binding.tvEdit.setOnClickListener(new DeliveryClickListener(this, 2));
        binding.cvDeliveryStandar.setOnClickListener(new ShippingOptionClickListener(this, 0));
        binding.cvDeliveryExpress.setOnClickListener(new ShippingOptionClickListener(this, 1));
        binding.cvDeliveryPoint.setOnClickListener(new ShippingOptionClickListener(this, 2));
        binding.cvDeliveryStore.setOnClickListener(new ShippingOptionClickListener(this, 3));
        binding.clAddAddress.setOnClickListener(new DeliveryClickListener(this, 3));

        Context layoutContext = view.getContext();
        rvAddresses = (RecyclerView) view.findViewById(R.id.rvAddresses);
        rvAddresses.setLayoutManager(new LinearLayoutManager(layoutContext));

        // Fields outlive the view, so when the view is created again an earlier adapter and
        // selection may exist. On the first creation no option is selected and newAddressMode is
        // FALSE, so the block is skipped.
        if (selectedDeliveryOption != null
                && selectedDeliveryOption.getDeliveryChannel() != null
                && selectedDeliveryOption.getDeliveryChannel().equalsIgnoreCase("pickup-in-point")
                || newAddressMode) {

            for (int i = 0; i < addressRecords.size(); i++)
                ((AddressRecord) addressRecords.get(i)).setSelected(Boolean.FALSE);
            addressesAdapter.notifyDataSetChanged();
        }
        // The adapter in use until a selection or the new-address form swaps it; it reports taps
        // to AddressPickCallback.
        addressesAdapter = new AddressAdapter(addressRecords, getActivity(), new AddressSelectionCallback(18, this));
        rvAddresses.setAdapter(addressesAdapter);

        binding.btnFindStore.setOnClickListener(new ShippingOptionClickListener(this, 4));

        if (stockJson.isEmpty()) {
            binding.cvDeliveryStandar.callOnClick();
        }
    }

    /**
     * Each resume restarts the data flow: stock checks, pickup points, buyer profile and address
     * list. It then restores a persisted store choice and a persisted pickup flow.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity()!=null){
            ((ResumeActivity)getActivity()).loader.hideProgress(getActivity(), binding.progress);
        }else{
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }

        // Coming back from payment after proceedToPayment cleared the flag skips these checks
        // once. The flag is set to TRUE again below. The store card stays hidden until the PICK
        // response decides.
        boolean checksRun = shouldValidateStock;
        if (!stockJson.isEmpty() && shouldValidateStock) {
            validateShipStock();
            binding.cvDeliveryStore.setVisibility(View.GONE);
            validatePickStock();
        }

        getPickupsO3();
        fetchBuyerProfile();

        // A store saved under "addressPickup" by showPickupStoreSelection is restored and matched
        // again.
        if ((selectedPickupStore = (PickupStoreInfo) SessionManager.load(requireContext(), "addressPickup", PickupStoreInfo.class)) != null) {
            showPickupStoreSelection();
        }
        shouldValidateStock = true;
        // A store restored on a resume that skipped the checks (back from the store list, where
        // the buyer picked it) stays chosen: as with a saved pickup flow below, no new checks,
        // whose replies choose a home-delivery card again.
        if (!checksRun && selectedPickupStore != null) {
            shouldValidateStock = false;
        }

        // Restore persisted pickup/store O3 selection
        if ((savedPickupFlow = (LogisticsInfoStock) SessionManager.load(requireContext(), "pickupFlowO3", LogisticsInfoStock.class)) != null) {
            showPickupStock(pickStockResponse);
            showDeliveryPrices();
            shouldValidateStock = false;
            binding.tvDeliveryDateStore2.setText(savedPickupFlow.storeName);
            binding.tvDeliveryDateStore.setText(savedPickupFlow.slas.get(0).name);

            PickupInfo info = pickupInfo;
            LogisticsInfoStock flow = savedPickupFlow;
            info.storeId = flow.storeId;
            info.itemId = flow.slas.get(0).id;
            pickupInfo.slaName = savedPickupFlow.slas.get(0).name;
            pickupInfo.slaId = savedPickupFlow.slas.get(0).slaId;
            pickupInfo.price = savedPickupFlow.slas.get(0).price;
            pickupInfo.estimate = savedPickupFlow.slas.get(0).estimate;
            PickupInfo restored = pickupInfo;
            LogisticsInfoStock restoredFlow = savedPickupFlow;
            restored.storeName = restoredFlow.storeName;
            restored.storeCode = restoredFlow.storeCode;

            DeliveryOption selectedOption = new DeliveryOption();
            selectedOption.setDeliveryChannel("pickup-in-point");
            selectedOption.setId(savedPickupFlow.slas.get(0).slaId);
            selectedOption.setPickupPointId(savedPickupFlow.slas.get(0).pickupPointId);
            selectedDeliveryOption = selectedOption;
        }
    }
}
