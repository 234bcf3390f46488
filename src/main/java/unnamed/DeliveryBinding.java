package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.ck.R;

/**
 * The views of fragment_delivery (DeliveryFragment, checkout step 2) that the step uses after
 * binding, named after their ids: the delivery cards (standard, express, point, store) with their
 * labels and estimates, the saved addresses and the new-address form, the gift card's recipient
 * data, the totals and the pay button. Every field is set once, by the constructor, in this order.
 * The contact data, employee badge, gift card texts and total are named as the cart observer
 * (ResponseHandler kind 3) fills them: tvName, tvMail, descuentoEmpleado, delivery_name_and_surname,
 * delivery_email, delivery_nickname (the sender), delivery_message and tvPrice.
 */
public final class DeliveryBinding implements ViewBinding {

    public final NestedScrollView rootView;
    public final Button btnFindStore;
    public final Button btnPay;
    public final ConstraintLayout clAddAddress;
    public final CardView clAddressSendDetail;
    public final ConstraintLayout clNewAddress;
    public final CardView cvDeliveryExpress;
    public final CardView cvDeliveryPoint;
    public final CardView cvDeliveryStandar;
    public final CardView cvDeliveryStore;
    public final TextView deliveryDate;
    public final TextView giftRecipientEmailText;
    public final TextView giftMessageText;
    public final TextView giftRecipientNameText;
    public final TextView giftSenderNameText;
    public final TextView employeeBadge;
    public final TextInputEditText edtAddress;
    public final TextInputEditText edtCP;
    public final TextInputEditText edtNExt;
    public final TextInputEditText edtNInt;
    public final TextInputEditText edtNameRecive;
    public final TextInputEditText edtStreet;
    public final ImageView ivArrow;
    public final LinearLayout linearLayout;
    public final RecyclerView listColonias;
    public final LinearLayout llUserData;
    public final SpinKitView progress;
    public final RecyclerView rvAddresses;
    public final TextView textView26;
    public final TextView textView28;
    public final TextView tvDeliveryDateExpress;
    public final TextView tvDeliveryDateStandar;
    public final TextView tvDeliveryDateStore;
    public final TextView tvDeliveryDateStore2;
    public final TextView tvDirDisponible;
    public final TextView tvEdit;
    public final TextView clientEmailText;
    public final TextView clientNameText;
    public final TextView totalText;
    public final TextView txtDetailShipping;
    public final TextView txtNamePaymentMethod;
    public final TextView txtTypeSendExpress;
    public final TextView txtTypeSendPoint;
    public final TextView txtTypeSendStandar;
    public final TextView txtTypeSendStore;
    public final View view3;
    public final View view4;
    /** The chosen address line (edtAddress) and the loading spinner (progress), by the names the address list uses. */
    public final TextView addressText;
    public final View loadingView;
    /**
     * The views the cart observer (ResponseHandler kind 3) fills, by its names: the standard
     * card's price (textView26) and estimate (tvDeliveryDateStandar), the store card
     * (cvDeliveryStore), the address card (clAddressSendDetail) and the new-address form
     * (clNewAddress), which a gift card without a chosen address shows to pick one.
     */
    public final TextView shippingCostText;
    public final TextView estimatedDeliveryText;
    public final CardView pickupContainer;
    public final CardView addressSection;
    public final ConstraintLayout addressPicker;
    /**
     * The delivery-type card (cardView2), by both names the cart observer uses: shown while the
     * order has delivery options, hidden for a gift card.
     */
    public final CardView shippingOptionsContainer;
    public final CardView deliveryOptionsSection;
    /** The gift card's data (cardView3), shown only for a gift card order. */
    public final CardView giftcardInfoContainer;
    public final TextView giftSenderEmailText;
    /** The delivery dates to pick from, shown while the order has delivery options and no date is picked. */
    public final LinearLayout deliveryDropList;
    /** A note on the shipping choice; cleared when an option of the list is picked. */
    public final TextView statusText;
    /**
     * The views the home-delivery choice (TypedHolder3 as DeliveryOptionListener) switches, as
     * showNewAddressForm does: the standard card marked and the store card cleared, the
     * pickup notice (tvDirDisponible), find-store button and store texts hidden, and the standard
     * estimate shown.
     */
    public final CardView deliveryButton;
    public final CardView deliveryLabel;
    public final TextView pickupSection;
    public final Button storeListSection;
    public final TextView storeHeaderSection;
    public final TextView storeInfoSection;
    public final TextView deliverySection;

    public DeliveryBinding(
            NestedScrollView rootView,
            Button btnFindStore,
            Button btnPay,
            ConstraintLayout clAddAddress,
            CardView clAddressSendDetail,
            ConstraintLayout clNewAddress,
            CardView cvDeliveryExpress,
            CardView cvDeliveryPoint,
            CardView cvDeliveryStandar,
            CardView cvDeliveryStore,
            TextView deliveryDate,
            TextView giftRecipientEmailText,
            TextView giftMessageText,
            TextView giftRecipientNameText,
            TextView giftSenderNameText,
            TextView employeeBadge,
            TextInputEditText edtAddress,
            TextInputEditText edtCP,
            TextInputEditText edtNExt,
            TextInputEditText edtNInt,
            TextInputEditText edtNameRecive,
            TextInputEditText edtStreet,
            ImageView ivArrow,
            LinearLayout linearLayout,
            RecyclerView listColonias,
            LinearLayout llUserData,
            SpinKitView progress,
            RecyclerView rvAddresses,
            TextView textView26,
            TextView textView28,
            TextView tvDeliveryDateExpress,
            TextView tvDeliveryDateStandar,
            TextView tvDeliveryDateStore,
            TextView tvDeliveryDateStore2,
            TextView tvDirDisponible,
            TextView tvEdit,
            TextView clientEmailText,
            TextView clientNameText,
            TextView totalText,
            TextView txtDetailShipping,
            TextView txtNamePaymentMethod,
            TextView txtTypeSendExpress,
            TextView txtTypeSendPoint,
            TextView txtTypeSendStandar,
            TextView txtTypeSendStore,
            View view3,
            View view4) {
        this.rootView = rootView;
        this.btnFindStore = btnFindStore;
        this.btnPay = btnPay;
        this.clAddAddress = clAddAddress;
        this.clAddressSendDetail = clAddressSendDetail;
        this.clNewAddress = clNewAddress;
        this.cvDeliveryExpress = cvDeliveryExpress;
        this.cvDeliveryPoint = cvDeliveryPoint;
        this.cvDeliveryStandar = cvDeliveryStandar;
        this.cvDeliveryStore = cvDeliveryStore;
        this.deliveryDate = deliveryDate;
        this.giftRecipientEmailText = giftRecipientEmailText;
        this.giftMessageText = giftMessageText;
        this.giftRecipientNameText = giftRecipientNameText;
        this.giftSenderNameText = giftSenderNameText;
        this.employeeBadge = employeeBadge;
        this.edtAddress = edtAddress;
        this.edtCP = edtCP;
        this.edtNExt = edtNExt;
        this.edtNInt = edtNInt;
        this.edtNameRecive = edtNameRecive;
        this.edtStreet = edtStreet;
        this.ivArrow = ivArrow;
        this.linearLayout = linearLayout;
        this.listColonias = listColonias;
        this.llUserData = llUserData;
        this.progress = progress;
        this.rvAddresses = rvAddresses;
        this.textView26 = textView26;
        this.textView28 = textView28;
        this.tvDeliveryDateExpress = tvDeliveryDateExpress;
        this.tvDeliveryDateStandar = tvDeliveryDateStandar;
        this.tvDeliveryDateStore = tvDeliveryDateStore;
        this.tvDeliveryDateStore2 = tvDeliveryDateStore2;
        this.tvDirDisponible = tvDirDisponible;
        this.tvEdit = tvEdit;
        this.clientEmailText = clientEmailText;
        this.clientNameText = clientNameText;
        this.totalText = totalText;
        this.txtDetailShipping = txtDetailShipping;
        this.txtNamePaymentMethod = txtNamePaymentMethod;
        this.txtTypeSendExpress = txtTypeSendExpress;
        this.txtTypeSendPoint = txtTypeSendPoint;
        this.txtTypeSendStandar = txtTypeSendStandar;
        this.txtTypeSendStore = txtTypeSendStore;
        this.view3 = view3;
        this.view4 = view4;
        this.addressText = edtAddress;
        this.loadingView = progress;
        this.shippingCostText = textView26;
        this.estimatedDeliveryText = tvDeliveryDateStandar;
        this.pickupContainer = cvDeliveryStore;
        this.addressSection = clAddressSendDetail;
        this.addressPicker = clNewAddress;
        this.shippingOptionsContainer = rootView.findViewById(R.id.cardView2);
        this.deliveryOptionsSection = shippingOptionsContainer;
        this.giftcardInfoContainer = rootView.findViewById(R.id.cardView3);
        this.giftSenderEmailText = rootView.findViewById(R.id.delivery_sender_email);
        this.deliveryDropList = rootView.findViewById(R.id.deliveryDropList);
        this.statusText = rootView.findViewById(R.id.tvShippingStatus);
        this.deliveryButton = cvDeliveryStandar;
        this.deliveryLabel = cvDeliveryStore;
        this.pickupSection = tvDirDisponible;
        this.storeListSection = btnFindStore;
        this.storeHeaderSection = tvDeliveryDateStore2;
        this.storeInfoSection = tvDeliveryDateStore;
        this.deliverySection = tvDeliveryDateStandar;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
