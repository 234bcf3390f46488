/*
 * Binds the complete-look product rows. Each row shows its first variant's image and price, a size
 * spinner over the product's variants, an add-to-bag button and a favourite heart. Rows do not act
 * on taps themselves. They report product taps, the chosen variant and the new favourite state to
 * an OnProductActionListener. Each ViewHolder keeps its spinner's choice in selectedItem, which
 * the add-to-bag click reads. Favourite state is read from the SessionManager singleton on every
 * bind and every heart tap.
 */
package com.cyvabex.app.Videos;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.BagItem;
import unnamed.CommercialOffer;
import unnamed.Seller;
import unnamed.ProductImage;
import unnamed.ProductModel;
import unnamed.SessionManager;

public class CompleteLookProductsAdapter extends RecyclerView.Adapter<CompleteLookProductsAdapter.ViewHolder> {

    /**
     * The row actions are reported here; the complete-look bottom sheet fragment implements this
     * interface.
     */
    public interface OnProductActionListener {
        void onProductClicked(ProductModel product);
        void onAddToBag(ProductModel product, BagItem selectedVariant);
        void onToggleFavorite(ProductModel product, boolean isFavorite);
    }

    private final Context context;
    private final List<ProductModel> products;
    private final OnProductActionListener listener;

    public CompleteLookProductsAdapter(Context context, List<ProductModel> products, OnProductActionListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never touch null.
        this.products = products != null ? products : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_complete_look_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProductImage;
        TextView tvDiscountBadge;
        TextView tvProductName;
        TextView tvOriginalPrice;
        TextView tvSellingPrice;
        Spinner spinnerSize;
        ImageButton btnAddToBag;
        ImageButton btnFavorite;

        /**
         * The variant chosen in this row's spinner. It is null while the prompt shows on a
         * multi-variant product. It lives on the holder, so only the spinner callbacks set in
         * bind() change it.
         */
        BagItem selectedItem = null;

        public ViewHolder(View itemView) {
            super(itemView);
            ivProductImage = itemView.findViewById(R.id.iv_product_image);
            tvDiscountBadge = itemView.findViewById(R.id.tv_discount_badge);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvSellingPrice = itemView.findViewById(R.id.tv_selling_price);
            spinnerSize = itemView.findViewById(R.id.spinner_size);
            btnAddToBag = itemView.findViewById(R.id.btn_add_to_bag);
            btnFavorite = itemView.findViewById(R.id.btn_favorite);
        }

        private void onProductClick(ProductModel product, View view) {
            if (listener != null) listener.onProductClicked(product);
        }

        private void onAddToBagClick(List<BagItem> skuList, ProductModel product, View view) {
            // The add is blocked only when nothing is chosen, there is more than one variant and
            // the spinner sits on the prompt at position 0. For example, a product with variants S
            // and M at the prompt gets the toast, while a single-variant product goes through.
            if (selectedItem == null && skuList.size() > 1 && spinnerSize.getSelectedItemPosition() <= 0) {
                Toast.makeText(context, "Selecciona una talla antes de agregar a la bolsa", Toast.LENGTH_SHORT).show();
                return;
            }
            // With no choice the first variant is used, which covers a one-variant product; an
            // empty variant list gives null and the tap does nothing.
            BagItem variantToAdd = selectedItem != null ? selectedItem : (skuList.isEmpty() ? null : skuList.get(0));
            if (variantToAdd != null && listener != null) {
                listener.onAddToBag(product, variantToAdd);
            }
        }

        private void onFavoriteClick(ProductModel product, View view) {
            // The new state is the opposite of what the session reports now, not of the icon
            // shown, so the toggle always follows the session's wishlist.
            boolean newState = !SessionManager.getInstance(context).isFavorite(product.getProductId());
            // The icon flips before the listener runs; if the request fails, the fragment rebinds
            // and bind() restores the icon from the session.
            updateFavoriteUI(btnFavorite, newState, context);
            if (listener != null) listener.onToggleFavorite(product, newState);
        }

        /**
         * ctx is needed only for the outline heart's colour resource.
         */
        private void updateFavoriteUI(ImageButton btnFavorite, boolean isFavorite, Context ctx) {
            if (btnFavorite == null) return;
            if (isFavorite) {
                btnFavorite.setImageResource(R.drawable.ic_heart_filled);
                btnFavorite.setColorFilter(0xFFFF5252);
            } else {
                btnFavorite.setImageResource(R.drawable.ic_heart_stroke);
                btnFavorite.setColorFilter(ctx.getResources().getColor(R.color.button_dark_ck_modewb));
            }
        }

        public void bind(ProductModel product) {
            if (product == null) return;

            tvProductName.setText(product.getProductName() != null ? product.getProductName() : "");

            // Click principal
            View.OnClickListener productClickListener = v -> onProductClick(product, v);
            ivProductImage.setOnClickListener(productClickListener);
            tvProductName.setOnClickListener(productClickListener);

            // Imagen y precios del primer elemento
            Glide.with(context).clear(ivProductImage);
            tvOriginalPrice.setVisibility(View.GONE);
            tvSellingPrice.setText("");
            tvDiscountBadge.setVisibility(View.GONE);
            // Image and prices come only from the first variant and its first seller; a product
            // without variants shows just its name.
            if (product.getItems() != null && !product.getItems().isEmpty()) {
                BagItem firstVariant = product.getItems().get(0);
                if (firstVariant.getImages() != null && !firstVariant.getImages().isEmpty()) {
                    ProductImage image = firstVariant.getImages().get(0);
                    if (image != null && image.getUrl() != null) {
                        Glide.with(context)
                                .load(image.getUrl())
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(ivProductImage);
                    }
                }

                if (firstVariant.getSellers() != null && !firstVariant.getSellers().isEmpty()) {
                    Seller price = firstVariant.getSellers().get(0);
                    if (price != null && price.getOffer() != null) {
                        CommercialOffer detail = price.getOffer();
                        DecimalFormat df = new DecimalFormat("#,##0.00");
                        // A missing price counts as 0. The struck-out price prefers listPrice,
                        // then priceWithoutDiscount, and otherwise equals the selling price, which
                        // hides the discount.
                        double selling = detail.getPrice() != null ? detail.getPrice().doubleValue() : 0;
                        double original = selling;

                        if (detail.getListPrice() != null) original = detail.getListPrice().doubleValue();
                        else if (detail.getPriceWithoutDiscount() != null) original = detail.getPriceWithoutDiscount().doubleValue();

                        // Worked example: a list price of 1189.00 and a price of 760.96 give (1189
                        // - 760.96) / 1189 = 0.36. The row shows a struck-out $1,189.00 in a
                        // comma-grouping locale, a red $760.96 and a 36% badge.
                        if (original > selling) {
                            tvOriginalPrice.setText("$" + df.format(original));
                            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tvOriginalPrice.setVisibility(View.VISIBLE);

                            tvSellingPrice.setText("$" + df.format(selling));
                            tvSellingPrice.setTextColor(context.getResources().getColor(R.color.red));

                            // Math.round goes to the nearest whole percent, so 35.5 shows as 36
                            // and 35.4 as 35.
                            long pct = Math.round(((original - selling) / original) * 100);
                            tvDiscountBadge.setText(pct + "%");
                            tvDiscountBadge.setVisibility(View.VISIBLE);
                        } else {
                            tvOriginalPrice.setVisibility(View.GONE);
                            tvSellingPrice.setText("$" + df.format(selling));
                            tvSellingPrice.setTextColor(context.getResources().getColor(R.color.button_dark_ck_modewb));
                            tvDiscountBadge.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Configuración de tallas (Spinner)
            List<String> sizeOptions = new ArrayList<>();
            // Position 0 is always this prompt, so spinner position p maps to skuList index p - 1;
            // variants without a name are listed as "Única".
            sizeOptions.add("Selecciona una talla");
            // Lista de SKUs del producto.
            List<BagItem> skuList = product.getItems() != null ? product.getItems() : new ArrayList<>();
            for (BagItem item : skuList) {
                if (item.getName() != null && !item.getName().isEmpty()) {
                    sizeOptions.add(item.getName());
                } else {
                    sizeOptions.add("Única");
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_spinner_size, sizeOptions);
            adapter.setDropDownViewResource(R.layout.item_spinner_dropdown_size);
            spinnerSize.setAdapter(adapter);

            spinnerSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The bounds check keeps a position past the list from indexing it. At the
                    // prompt, a product with exactly one variant still selects it, so adding works
                    // without opening the spinner; with several variants the choice is cleared.
                    if (position > 0 && position - 1 < skuList.size()) {
                        selectedItem = skuList.get(position - 1);
                    } else if (skuList.size() == 1) {
                        selectedItem = skuList.get(0);
                    } else {
                        selectedItem = null;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    selectedItem = null;
                }
            });

            // Click Agregar a la Bolsa
            btnAddToBag.setOnClickListener(v -> onAddToBagClick(skuList, product, v));

            // Estado inicial del Favorito
            boolean isFav = SessionManager.getInstance(context).isFavorite(product.getProductId());
            // The heart is set from the session on every bind, which lets notifyDataSetChanged
            // undo an optimistic flip.
            updateFavoriteUI(btnFavorite, isFav, context);
            btnFavorite.setOnClickListener(v -> onFavoriteClick(product, v));
        }
    }
}
