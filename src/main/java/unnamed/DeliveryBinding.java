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

/**
 * The views of fragment_delivery (DeliveryFragment, checkout step 2) that the step uses after
 * binding, named after their ids: the delivery cards (standard, express, point, store) with their
 * labels and estimates, the saved addresses and the new-address form, the gift card's recipient
 * data, the totals and the pay button. Every field is set once, by the constructor, in this order.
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
    public final TextView deliveryEmail;
    public final TextView deliveryMessage;
    public final TextView deliveryNameAndSurname;
    public final TextView deliveryNickname;
    public final TextView descuentoEmpleado;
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
    public final TextView tvMail;
    public final TextView tvName;
    public final TextView tvPrice;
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
            TextView deliveryEmail,
            TextView deliveryMessage,
            TextView deliveryNameAndSurname,
            TextView deliveryNickname,
            TextView descuentoEmpleado,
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
            TextView tvMail,
            TextView tvName,
            TextView tvPrice,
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
        this.deliveryEmail = deliveryEmail;
        this.deliveryMessage = deliveryMessage;
        this.deliveryNameAndSurname = deliveryNameAndSurname;
        this.deliveryNickname = deliveryNickname;
        this.descuentoEmpleado = descuentoEmpleado;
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
        this.tvMail = tvMail;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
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
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
