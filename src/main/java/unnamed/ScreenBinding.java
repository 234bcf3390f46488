/*
 * Holds the views of one screen layout, passed in already resolved, and exposes them to the code
 * that fills the screen. A second set of fields names the cart-related views by their role. Each
 * of those points at the same object as one of the constructor's arguments, except the coupon
 * error text, which the constructor looks up under the root scroll view. Because they are aliases
 * rather than copies, any change made through a role name is seen through the positional name, and
 * the other way round.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

import com.cyvabex.ck.R;

public final class ScreenBinding implements ViewBinding {

    /**
     * Root of the layout: getRoot returns it, and the coupon error text is searched for below it.
     */
    public final NestedScrollView scrollView;
    /**
     * firstButton, secondButton, firstLayout, firstEditText, fourthLayout, loadingView, the four
     * input fields, fourthTextView, firstView and secondView get no role name below. They can be
     * reached only by these positional names.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button fifthButton;
    public final LinearLayout firstLayout;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final SpinKitView loadingView;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final ConstraintLayout constraintLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextInputEditText firstInputField;
    public final TextInputEditText secondInputField;
    public final TextInputEditText thirdInputField;
    public final TextInputEditText fourthInputField;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final TextView eighthTextView;
    public final TextView ninthTextView;
    public final View firstView;
    public final View secondView;
    /**
     * The same views by the names the cart observer (ResponseHandler kind 11) fills them under:
     * the totals (tvPriceWithoutIVA, tvPrice, txtDiscountPromoCode, txtPriceSend and its label
     * txtDiscountShipping), the coupon row (editTextPromoCode, buttonAddCoupon, buttonClearCoupon,
     * the prompt textView46 and the applied code textPromoCode), the product and gift lists, and
     * the gift block (ll_gift_container, its title title_gift, the choose button btnGif with its
     * panel select_gift_container, and gift_layout_container around the chosen gifts).
     * couponErrorText (txtCouponError) is looked up here, as no argument carries it.
     */
    public final TextView subtotalText;
    public final TextView totalText;
    public final TextView discountText;
    public final TextView shippingText;
    public final TextView shippingLabel;
    public final EditText couponInput;
    public final Button applyCouponButton;
    public final Button removeCouponButton;
    public final TextView couponHintText;
    public final TextView appliedCouponText;
    public final TextView couponErrorText;
    public final RecyclerView itemsRecycler;
    public final RecyclerView giftsRecycler;
    public final LinearLayout giftsSection;
    public final TextView giftLimitText;
    public final Button chooseGiftsButton;
    public final ConstraintLayout giftsPanel;
    public final LinearLayout confirmGiftsPanel;
    /**
     * Arguments are stored exactly as given, in the order declared, so a caller must pass each
     * view in its own slot. Swapping two views of the same type would compile and silently give
     * the wrong role names.
     */
    public ScreenBinding(
        NestedScrollView scrollView,
        Button firstButton,
        Button secondButton,
        Button thirdButton,
        Button fourthButton,
        Button fifthButton,
        LinearLayout firstLayout,
        EditText firstEditText,
        EditText secondEditText,
        LinearLayout secondLayout,
        LinearLayout thirdLayout,
        LinearLayout fourthLayout,
        SpinKitView loadingView,
        RecyclerView firstRecyclerView,
        RecyclerView secondRecyclerView,
        ConstraintLayout constraintLayout,
        TextView firstTextView,
        TextView secondTextView,
        TextInputEditText firstInputField,
        TextInputEditText secondInputField,
        TextInputEditText thirdInputField,
        TextInputEditText fourthInputField,
        TextView thirdTextView,
        TextView fourthTextView,
        TextView fifthTextView,
        TextView sixthTextView,
        TextView seventhTextView,
        TextView eighthTextView,
        TextView ninthTextView,
        View firstView,
        View secondView
    ) {
        this.scrollView = scrollView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.firstLayout = firstLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.loadingView = loadingView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.constraintLayout = constraintLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstInputField = firstInputField;
        this.secondInputField = secondInputField;
        this.thirdInputField = thirdInputField;
        this.fourthInputField = fourthInputField;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.firstView = firstView;
        this.secondView = secondView;
        // The numbering of the positional fields does not follow the roles. The subtotal is
        // sixthTextView while the total is fifthTextView, and the shipping amount is ninthTextView
        // while its label is eighthTextView. Check this mapping before moving any of them.
        this.subtotalText = sixthTextView;
        this.totalText = fifthTextView;
        this.discountText = seventhTextView;
        this.shippingText = ninthTextView;
        this.shippingLabel = eighthTextView;
        // The coupon row uses secondEditText for the code and the fourth and fifth buttons to
        // apply and to clear it, while firstEditText stays unused by any role.
        this.couponInput = secondEditText;
        this.applyCouponButton = fourthButton;
        this.removeCouponButton = fifthButton;
        this.couponHintText = secondTextView;
        this.appliedCouponText = firstTextView;
        // findViewById searches the scroll view and its descendants once, at construction. If no
        // view there has this id, the field stays null, so code using couponErrorText must allow
        // for that.
        this.couponErrorText = scrollView.findViewById(R.id.txtCouponError);
        // The first list shows the products and the second the gifts.
        this.itemsRecycler = firstRecyclerView;
        this.giftsRecycler = secondRecyclerView;
        // In the gift block, thirdLayout is the outer section, thirdTextView its title,
        // thirdButton the choose button, constraintLayout the choosing panel and secondLayout the
        // chosen-gifts container.
        this.giftsSection = thirdLayout;
        this.giftLimitText = thirdTextView;
        this.chooseGiftsButton = thirdButton;
        this.giftsPanel = constraintLayout;
        this.confirmGiftsPanel = secondLayout;
    }

    /**
     * The layout's root view, the scroll view.
     */
    @Override
    public NestedScrollView getRoot() {
        return scrollView;
    }

}
