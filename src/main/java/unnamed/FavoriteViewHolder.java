package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One favourite of the favourites tab (FavoritesAdapter): picture, name, price (and the price
 * before discount), the size to add, its colours and the bag and remove buttons. The buttons are
 * wired here, once: the picture opens the product, the bag button adds the chosen size
 * (FavoritosFragment fetches the product and adds that SKU), the heart takes it off the wishlist.
 */
public final class FavoriteViewHolder extends RecyclerView.ViewHolder {

    public final FavoritesAdapter adapter;
    public ProductModel product;
    /** The position, in the size list shown, of the size chosen; 0 until the user picks one. */
    public int selectedPosition;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView comparePriceView;
    public final View discountLabel;
    public final TextInputLayout sizeLayout;
    public final AutoCompleteTextView sizeInput;
    public final View separator;
    public final View noStockLabel;
    public final View colorsContainer;
    public final RecyclerView colorList;
    public final ColorAdapter colorAdapter;
    public final View addToBagButton;
    public final View removeButton;

    public FavoriteViewHolder(FavoritesAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = (ImageView) view.findViewById(R.id.product_image);
        this.nameView = (TextView) view.findViewById(R.id.txtName);
        this.priceView = (TextView) view.findViewById(R.id.txtPrice);
        this.comparePriceView = (TextView) view.findViewById(R.id.old_price);
        this.discountLabel = view.findViewById(R.id.sale_view);
        this.sizeLayout = (TextInputLayout) view.findViewById(R.id.size_layout);
        this.sizeInput = (AutoCompleteTextView) view.findViewById(R.id.size_autocomplete);
        this.separator = view.findViewById(R.id.separator);
        this.noStockLabel = view.findViewById(R.id.no_stock);
        this.colorsContainer = view.findViewById(R.id.colors_container);
        this.colorList = (RecyclerView) view.findViewById(R.id.color_list);
        this.addToBagButton = view.findViewById(R.id.button_add_to_bag);
        this.removeButton = view.findViewById(R.id.button_favorite);
        this.colorList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.colorAdapter = new ColorAdapter(new ArrayList(), view.getContext(), adapter.fragment);
        this.colorList.setAdapter(this.colorAdapter);
        // The size list takes no typing: a tap opens the choices.
        this.sizeInput.setInputType(0);
        this.sizeInput.setOnClickListener(v -> sizeInput.showDropDown());
        this.imageView.setOnClickListener(v -> {
            if (product != null) {
                adapter.fragment.onProductClick(product);
            }
        });
        this.addToBagButton.setOnClickListener(v -> {
            if (product == null) {
                return;
            }
            // The size shown is the one to add; the fragment matches it against the SKU names.
            adapter.selectedSize = sizeInput.getText().toString().trim();
            adapter.fragment.selectedSize = adapter.selectedSize;
            adapter.fragment.selectedProduct = product;
            SessionManager session = SessionManager.getInstance();
            if (session.orderFormId == null) {
                // Without a bag yet, one is made first; the fragment's "createOrder" reply keeps
                // its id and then fetches the product (the chain its class comment describes).
                VtexStoreService service = (VtexStoreService) AppConfig.getInstance().service;
                ApiCallUtil.enqueue(service.createOrderForm(session.apiKey, session.token, "cyvabex", new com.google.gson.JsonObject()),
                        "mainAPI", "createOrder", adapter.fragment);
                return;
            }
            adapter.fragment.fetchProductById();
        });
        this.removeButton.setOnClickListener(v -> {
            SessionManager session = SessionManager.getInstance();
            int position = getBindingAdapterPosition();
            if (product == null || session.wishlist == null || session.user == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            session.wishlist.removeFavorite(product.getProductId(), adapter.fragment);
            adapter.products.remove(position);
            adapter.notifyItemRemoved(position);
        });
    }

    /**
     * Shows the colours named in names as the store's catalogue draws them (the catalogue entries
     * with those names, "Metálico" matching "Metalico"); names the catalogue lacks are left out.
     */
    public static void showColors(ColorAdapter colorAdapter, List<String> names, List catalog) {
        colorAdapter.colorItems.clear();
        if (catalog != null) {
            for (String name : names) {
                for (Object entry : catalog) {
                    ColorCatalog.Color color = (ColorCatalog.Color) entry;
                    String catalogName = color.getName() != null && color.getName().equalsIgnoreCase("Metálico") ? "Metalico" : color.getName();
                    if (catalogName != null && catalogName.equalsIgnoreCase(name) && !colorAdapter.colorItems.contains(color)) {
                        colorAdapter.colorItems.add(color);
                    }
                }
            }
        }
    }
}
