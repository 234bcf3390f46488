package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.List;

/**
 * A plain list adapter whose rows depend on a kind.
 * 1: saved payment methods (BuyerProfile.PaymentMethod): the payment system's name and the masked
 * card number, one row each (item_payment_method).
 * The adapter shows the caller's list itself, so the caller refills it and notifies.
 */
public final class TypedListAdapter extends RecyclerView.Adapter<TypedListAdapter.Holder> {

    private final int kind;
    private final List items;

    public TypedListAdapter(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_method, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (kind == 1) {
            BuyerProfile.PaymentMethod method = (BuyerProfile.PaymentMethod) items.get(position);
            holder.title.setText(method.getPaymentSystemName());
            holder.detail.setText(method.getCardNumber());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.text_payment_name);
            detail = view.findViewById(R.id.text_payment_number);
        }
    }
}
