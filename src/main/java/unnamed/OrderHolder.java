package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * One order of the orders list (RecyclerAdapter, orders): number, date, status, product count
 * and total, with the invoice button (primaryButton) and a detail button the list keeps hidden.
 */
public final class OrderHolder extends RecyclerView.ViewHolder {

    public Order order;
    public final TextView numberView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView countView;
    public final TextView totalView;
    public final Button primaryButton;
    public final Button secondaryButton;

    public OrderHolder(View view) {
        super(view);
        this.numberView = (TextView) view.findViewById(R.id.order_number);
        this.dateView = (TextView) view.findViewById(R.id.order_date);
        this.statusView = (TextView) view.findViewById(R.id.order_status);
        this.countView = (TextView) view.findViewById(R.id.order_count);
        this.totalView = (TextView) view.findViewById(R.id.order_total);
        this.primaryButton = (Button) view.findViewById(R.id.btnInvoice);
        this.secondaryButton = (Button) view.findViewById(R.id.btnDetail);
    }
}
