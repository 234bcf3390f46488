package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * A coupon row of CheckoutItemAdapter (item_coupon): title, description, validity dates and the
 * apply button, shown only for a coupon that applies. coupon is the row's coupon, set on bind.
 */
public final class CouponViewHolder extends RecyclerView.ViewHolder {
    public Coupon coupon;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView tvValidFrom;
    public final TextView tvValidTo;
    public final View applyButton;

    public CouponViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvCouponTitle);
        tvDescription = itemView.findViewById(R.id.tvCouponDescription);
        tvValidFrom = itemView.findViewById(R.id.tvCouponValidFrom);
        tvValidTo = itemView.findViewById(R.id.tvCouponValidTo);
        applyButton = itemView.findViewById(R.id.btnCouponApply);
    }
}
