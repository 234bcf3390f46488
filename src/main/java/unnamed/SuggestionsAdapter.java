package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The "complete your look" cards of the product screen: picture, name and price of each
 * suggested product, and a heart filled when the product is on the session's wishlist. A tap on
 * the card goes to the ProductClickListener, a tap on the heart to the OptionListener. The
 * SuggestionListener hears when the list is shown and when it goes; sizeListener is kept for the
 * size chips a card may show.
 */
public final class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.SuggestionHolder> {

    public final List products;
    public final Context context;
    public final ProductClickListener productListener;
    public final OptionListener optionListener;
    public final SessionManager session;
    public final ApiCallback callback;
    public final SuggestionListener suggestionListener;
    public final SizeSelectionListener sizeListener;

    public SuggestionsAdapter(List products, Context context, ProductClickListener productListener,
                              OptionListener optionListener, SessionManager session, ApiCallback callback,
                              SuggestionListener suggestionListener, SizeSelectionListener sizeListener) {
        this.products = products;
        this.context = context;
        this.productListener = productListener;
        this.optionListener = optionListener;
        this.session = session;
        this.callback = callback;
        this.suggestionListener = suggestionListener;
        this.sizeListener = sizeListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        suggestionListener.onSuggestionsLoaded();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        suggestionListener.onSuggestionsCleared();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(SuggestionHolder holder, int position) {
        ProductModel product = (ProductModel) products.get(position);
        holder.name.setText(product.getProductName());
        BagItem first = product.getItems() != null && !product.getItems().isEmpty() ? product.getItems().get(0) : null;
        String imageUrl = first != null && first.getImages() != null && !first.getImages().isEmpty()
                ? first.getImages().get(0).getUrl() : null;
        Glide.with(context).load(imageUrl).placeholder(R.color.white).centerCrop().into(holder.image);
        // The first seller's offer gives the price, as on the product screen.
        try {
            holder.price.setText("$" + new DecimalFormat("###,###,##0.00").format(first.getSellers().get(0).getOffer().getPrice()));
        } catch (Exception e) {
            holder.price.setText("");
        }
        holder.favorite.setSelected(session != null && session.wishlist != null && session.wishlist.isFavorite(product.getProductId()));
        holder.itemView.setOnClickListener(view -> productListener.onProductClick(product));
        holder.favorite.setOnClickListener(view -> optionListener.onOptionToggled(product));
    }

    public static final class SuggestionHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView price;
        public final ImageView favorite;

        public SuggestionHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.product_name);
            price = view.findViewById(R.id.product_price);
            favorite = view.findViewById(R.id.button_fav);
        }
    }
}
