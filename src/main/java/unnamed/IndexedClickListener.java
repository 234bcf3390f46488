package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.cyvabex.ck.R;

/**
 * The apply button of a coupon row (CheckoutItemAdapter kind 0; the kind here is 6): the coupon's
 * code is copied, so the buyer can paste it in the checkout's coupon field, and a toast says so.
 */
public final class IndexedClickListener implements View.OnClickListener {

    private final int kind;
    private final CheckoutItemAdapter adapter;
    private final CouponViewHolder holder;

    public IndexedClickListener(int kind, CheckoutItemAdapter adapter, CouponViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Coupon coupon = holder.coupon;
        if (coupon == null || coupon.code == null) {
            return;
        }
        Context context = adapter.context;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("coupon", coupon.code));
        }
        ToastHelper.make(R.style.mytoast_success, context, "C\u00f3digo " + coupon.code + " copiado. \u00dasalo al pagar tu bolsa.").show();
    }
}
