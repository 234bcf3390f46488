package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The chips under a product card's price: the promotion teasers of the shown SKU's offer
 * (CommercialOffer.Teaser, by name) or its ways to pay in instalments (CommercialOffer.Installment,
 * as "3 x $499.00"). inverse draws light text on a dark chip instead of dark on light.
 */
public final class PromotionTagAdapter extends RecyclerView.Adapter<PromotionTagAdapter.ChipHolder> {

    public final List entries;
    public final Context context;
    public final Boolean inverse;

    public PromotionTagAdapter(List entries, Context context, Boolean inverse) {
        this.entries = entries;
        this.context = context;
        this.inverse = inverse;
    }

    /** What a chip says for one entry. */
    public static String textOf(Object entry) {
        if (entry instanceof CommercialOffer.Teaser) {
            return ((CommercialOffer.Teaser) entry).getName();
        }
        if (entry instanceof CommercialOffer.Installment) {
            CommercialOffer.Installment installment = (CommercialOffer.Installment) entry;
            double value = installment.getValue() != null ? installment.getValue() : 0;
            return installment.getCount() + " x $" + new DecimalFormat("###,###,##0.00").format(value);
        }
        return String.valueOf(entry);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_cluster_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        holder.text.setText(textOf(entries.get(position)));
        boolean dark = Boolean.TRUE.equals(inverse);
        holder.text.setBackgroundColor(dark ? Color.BLACK : Color.parseColor("#FFEEEEEE"));
        holder.text.setTextColor(dark ? Color.WHITE : Color.BLACK);
    }

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ChipHolder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(R.id.tag_text);
        }
    }
}
