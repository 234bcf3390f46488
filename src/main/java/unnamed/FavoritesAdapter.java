/*
 * RecyclerView adapter that shows favourite products, one FavoriteViewHolder row per ProductModel
 * in the products list. onBindViewHolder fills a row in a fixed order: the name, the price with a
 * struck-through list price when the two differ, the first image through Glide, a size dropdown
 * built from the in-stock items and sorted, and then the colour list, which is handed to
 * FavoriteViewHolder.showColors with the colour catalogue from SessionManager. The price and size
 * steps catch their own exceptions, so a failure there leaves later steps running. Any other
 * exception ends that row's bind silently. The holder keeps the bound product and the selected
 * size position for its listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;
import com.cyvabex.ck.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class FavoritesAdapter extends RecyclerView.Adapter {

    /**
     * The list the rows come from; getItemCount and onBindViewHolder read it by position, and the
     * second constructor keeps the caller's list rather than a copy.
     */
    public final List<ProductModel> products;

    /**
     * Used for the price colours, the Glide request and the size dropdown's ArrayAdapter.
     */
    public final Context context;


    /**
     * Formats prices as US dollars, so 12.5f becomes "$12.50".
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);

    public String selectedSize;

    /**
     * The shared SessionManager; its colors list is the catalogue passed with each row's colours.
     */
    public final SessionManager preferences;

    public final FavoritosFragment fragment;

    /** Makes the rows of the store locator's favourites list (StoresFragment sets it). */
    public ItemFactory factory;

    /**
     * The store locator's favourites list (StoresFragment): it starts with no rows and belongs to
     * no favourites tab, so it binds nothing until rows are added.
     */
    public FavoritesAdapter() {
        this.products = new ArrayList<>();
        this.context = null;
        this.fragment = null;
        this.preferences = SessionManager.getInstance();
    }

    /**
     * Rows reflect later changes to this same list once the adapter is notified.
     */
    public FavoritesAdapter(ArrayList<ProductModel> products, FragmentActivity context, FavoritosFragment fragment) {
        this.products = products;
        this.context = context;
        this.fragment = fragment;
        this.preferences = SessionManager.getInstance();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a FavoriteViewHolder on fragment_product_fav and gets a reference to this
        // adapter.
        return new FavoriteViewHolder(this, EditTextUtils.inflate(parent, R.layout.fragment_product_fav, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String formatted;
        //Inflar vista en el metodo onCreateViewHolder, no aqui.
        FavoriteViewHolder myholder = ((FavoriteViewHolder) holder);

        // Stored on the holder so its listeners act on the product that is currently bound, not on
        // one from an earlier bind of a recycled view.
        myholder.product = products.get(i);

        TextView productName = myholder.nameView;
        final View discountLabel = myholder.discountLabel;
        TextView price = myholder.priceView;
        TextView compararprecio = myholder.comparePriceView;
        ImageView imagen = myholder.imageView;

        TextInputLayout sizeLayout = myholder.sizeLayout;
        AutoCompleteTextView sizeInput = myholder.sizeInput;
        View separator = myholder.separator;

        // Any exception not caught by an inner try ends this row's bind, and the steps after the
        // failing one are skipped.
        try {
            productName.setText(myholder.product.getProductName());

            // The plain price comes from the first item's first seller; if any link in that chain
            // is missing, the price is left blank.
            try {
                //Formato de precio
                formatted = this.currencyFormat.format(myholder.product.getItems().get(0).getSellers().get(0)
                        .getOffer().getPrice().floatValue());
                price.setText(formatted);
            }catch (Exception e){
                price.setText("");
            }

            //Precio
            int firstPricePosition = 0;

            // Uses the first item whose first seller's offer is available, or item 0 when none is.
            // For items [unavailable, available], position ends at 1.
            try {
                int position = 0;
                for (BagItem b : myholder.product.getItems()) {
                    if(b.getSellers().get(0).getOffer().isAvailable()){
                        firstPricePosition = position;
                        break;
                    }
                    position++;
                }
                // The values are compared with equals. With a list price of 50 and a price of 35,
                // the row shows "$35.00" in red with "$50.00" struck through beside it.
                if (!myholder.product.getItems().get(firstPricePosition).getSellers().get(0).getOffer().getListPrice()
                        .equals(myholder.product.getItems().get(firstPricePosition).getSellers().get(0).getOffer().getPrice())) {

                    String formatted1 = this.currencyFormat.format(myholder.product.getItems().get(firstPricePosition)
                            .getSellers().get(0).getOffer().getPrice().floatValue());

                    price.setText(formatted1);
                    price.setTextColor(context.getColor(R.color.red));

                    compararprecio.setText(this.currencyFormat.format(myholder.product.getItems().get(firstPricePosition)
                            .getSellers().get(0).getOffer().getListPrice().floatValue()));
                    // The strike-through flag is ORed in so the view's other paint flags are kept.
                    compararprecio.setPaintFlags(compararprecio.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    compararprecio.setVisibility(View.VISIBLE);

                } else {
                    compararprecio.setVisibility(View.GONE);
                    // The layout's colour, which a recycled row's sale price may have changed.
                    price.setTextColor(context.getColor(R.color.black));
                }

            } catch (Exception e) {
            }

            //Imagen
            Glide.with(context).load(getFirstSize(myholder.product)).centerCrop()
                    .placeholder(R.color.white).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imagen);


            //Tallas
            List<String> sizesBag = new ArrayList<>();

            try {
                // A product with no item list, or exactly one item, takes the single-size branch
                // below.
                boolean multipleSizes = myholder.product.getItems() != null && myholder.product.getItems().size() > 1;
                if (multipleSizes) {

                    for (BagItem b : myholder.product.getItems()) {

                        // A size is offered only when its first seller has quantity above zero and
                        // is marked available. "Talla: M" is stripped to " M" here, and duplicates
                        // are skipped at that stage.
                        if(b.getSellers().get(0).getOffer().getAvailableQuantity() > 0){
                            if(b.getSellers().get(0).getOffer().isAvailable()) {
                                String async = b.getName().replace("Talla", "").replace("talla", "").replace("TALLA", "").replace(":", "");
                                if (!sizesBag.contains(async)) {
                                    sizesBag.add(async);
                                }
                            }
                        }
                    }

                    //Ocultar elementos si no hay tallas disponibles.
                    if(sizesBag.isEmpty()){
                        // The discount label is hidden only when no size is in stock, and the
                        // no-stock label is shown instead.
                        separator.setVisibility(View.GONE);
                        sizeLayout.setVisibility(View.GONE);
                        sizeInput.setVisibility(View.GONE);
                        discountLabel.setVisibility(View.GONE);
                        myholder.noStockLabel.setVisibility(View.VISIBLE);
                    } else {
                        separator.setVisibility(View.VISIBLE);
                        sizeLayout.setVisibility(View.VISIBLE);
                        sizeInput.setVisibility(View.VISIBLE);
                        myholder.noStockLabel.setVisibility(View.GONE);
                    }

                    // All whitespace is removed, so " M" becomes "M" and " 10 " becomes "10".
                    for(int j = 0; j < sizesBag.size(); j++){
                        sizesBag.set(j,sizesBag.get(j).replaceAll("\\s",""));
                    }

                }else{
                    //Ocultar elemento si solo hay una talla.
                    sizeInput.setVisibility(View.GONE);
                    myholder.noStockLabel.setVisibility(View.GONE);
                    // With one item, the only item is selected and the selector stays hidden. If
                    // the item list is null, get(0) throws and the catch at the end of this step
                    // hides the input.
                    myholder.selectedPosition = 0;
                    separator.setVisibility(View.GONE);
                    sizeLayout.setVisibility(View.GONE);
                    String variantName = myholder.product.getItems().get(myholder.selectedPosition).getName()
                            .replace("Talla","")
                            .replace("talla","")
                            .replace("TALLA","")
                            .replace(":","");
                    // Passing false sets the text without filtering, so no dropdown opens.
                    sizeInput.setText(variantName, false);
                }

                if(multipleSizes){
                    //Ordenar para que las tallas no vayan en desorden.
                    try {
                        // When every size parses as an integer they are sorted numerically, so
                        // "10","8","9" become "8","9","10". The list is cleared only after all of
                        // them parse, so a failed parse leaves the collected order in place.
                        List<Integer> sizesOrdered = new ArrayList<>();
                        for (int n= 0; n < sizesBag.size(); n++){
                            sizesOrdered.add(Integer.parseInt(sizesBag.get(n)));
                        }
                        Collections.sort(sizesOrdered);
                        sizesBag.clear();
                        for (int n= 0; n < sizesOrdered.size(); n++){
                            sizesBag.add(Integer.toString(sizesOrdered.get(n)));
                        }
                    }catch (Exception e){
                        // Only the first size is tested. Because single letters such as "S", "M",
                        // "L" and "G" are in the list, any first size containing one of them
                        // qualifies. If none matches, the collected order stays.
                        if (sizesBag.get(0).toUpperCase().contains("XS")
                                || sizesBag.get(0).toUpperCase().contains("XCH")
                                || sizesBag.get(0).toUpperCase().contains("ECH")
                                || sizesBag.get(0).toUpperCase().contains("S")
                                || sizesBag.get(0).toUpperCase().contains("CH")
                                || sizesBag.get(0).toUpperCase().contains("M")
                                || sizesBag.get(0).toUpperCase().contains("L")
                                || sizesBag.get(0).toUpperCase().contains("G")
                                || sizesBag.get(0).toUpperCase().contains("EG")
                                || sizesBag.get(0).toUpperCase().contains("XL")
                                || sizesBag.get(0).toUpperCase().contains("XG")
                                || sizesBag.get(0).toUpperCase().contains("XXL")
                                || sizesBag.get(0).toUpperCase().contains("XXG")
                                || sizesBag.get(0).toUpperCase().contains("XXXL")
                                || sizesBag.get(0).toUpperCase().contains("XXXG")
                                || sizesBag.get(0).toUpperCase().contains("4XL")
                                || sizesBag.get(0).toUpperCase().contains("4XG")
                                || sizesBag.get(0).toUpperCase().contains("5XL")
                                || sizesBag.get(0).toUpperCase().contains("5XG")
                                || sizesBag.get(0).toUpperCase().contains("6XL")
                                || sizesBag.get(0).toUpperCase().contains("6XG")
                                || sizesBag.get(0).toUpperCase().contains("7XL")
                                || sizesBag.get(0).toUpperCase().contains("7XG")
                                || sizesBag.get(0).toUpperCase().contains("0-3M")
                                || sizesBag.get(0).toUpperCase().contains("3-6M")
                                || sizesBag.get(0).toUpperCase().contains("6-9M")
                                || sizesBag.get(0).toUpperCase().contains("12M")
                                || sizesBag.get(0).toUpperCase().contains("18M")
                                || sizesBag.get(0).toUpperCase().contains("2T")
                                || sizesBag.get(0).toUpperCase().contains("3T")) {
                            List<String> sizesOrdered = new ArrayList<>();
                            sizesOrdered.addAll(sizesBag);
                            sizesBag.clear();
                            // This fixed list sets the display order; offered sizes missing from
                            // it, or spelled in another case, are added after the listed ones.
                            sizesBag.addAll(Arrays.asList("XXS", "XXCH", "XS", "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "XXXL", "XXXG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG", "0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T"));

                            List<String> sizeOrdered = new ArrayList<>();
                            sizeOrdered.clear();
                            sizeOrdered.addAll(Arrays.asList("XXS", "XXCH", "XS", "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG"
                                    , "XG", "XXL", "XXG", "XXXL", "XXXG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG", "0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T"));

                            // With offered sizes ["L","S","m"], this line leaves the fixed sizes
                            // that are not offered, and the next line keeps ["S","L"] in fixed
                            // order. Then "m" is appended, giving ["S","L","m"].
                            sizeOrdered.removeAll(sizesOrdered);
                            sizesBag.removeAll(sizeOrdered);
                            List<String> unlisted = new ArrayList<>(sizesOrdered);
                            unlisted.removeAll(sizesBag);
                            sizesBag.addAll(unlisted);


                        }
                    }

                    // The adapter wraps sizesBag itself, and notifyDataSetChanged below refreshes
                    // it after the label stripping that follows.
                    ArrayAdapter<String> adapterItems = new ArrayAdapter<>(context, R.layout.catalogue_item, sizesBag);
                    sizeInput.setAdapter(adapterItems);
                    for (int n = 0; n < sizesBag.size(); n++) {
                        sizesBag.set(n,sizesBag.get(n).replace("Talla","")
                                .replace("talla","")
                                .replace("TALLA","")
                                .replace(":",""));
                    }

                    // Only a product named exactly "GIFT CARD" gets the "Monto" hint.
                    if(myholder.product.getProductName().equals("GIFT CARD")){
                        sizeLayout.setHint("Monto");
                    }

                    //get first size
                    if(sizesBag.size() > 0){
                        // The first size is shown by default, and selectedPosition is reset to
                        // match it.
                        sizeInput.setText(sizesBag.get(0),false);
                        sizeInput.setSelection(0);
                        sizeInput.clearFocus();
                    }
                    myholder.selectedPosition = 0;

                    // The listener gets the holder and the final size list, so a selection can be
                    // resolved against the order shown.
                    sizeInput.setOnItemClickListener(new SizeClickListener(myholder, sizesBag));

                    adapterItems.notifyDataSetChanged();

                }
            }catch (Exception e) {
                // On a failure in the size step, the input and the discount label are hidden and
                // binding continues with the colours.
                sizeInput.setVisibility(View.GONE);
                discountLabel.setVisibility(View.GONE);
            }

            //ColorS
            ArrayList<String> sizes = new ArrayList<>();
            List catalog = preferences.colors;
            // Only the first item's colours are shown, copied into a new list.
            sizes = new ArrayList<>(myholder.product.getItems().get(0).getColors());

            ColorAdapter varItemAdapter = myholder.colorAdapter;
            // Both branches refresh the colour adapter so a recycled row loses its old colours.
            // Only the container's visibility differs, and it is hidden when the list is empty.
            if(!sizes.isEmpty()){
                FavoriteViewHolder.showColors(varItemAdapter, sizes, catalog);
                varItemAdapter.notifyDataSetChanged();
                myholder.colorsContainer.setVisibility(View.VISIBLE);
            }else{
                FavoriteViewHolder.showColors(varItemAdapter, sizes, catalog);
                varItemAdapter.notifyDataSetChanged();
                myholder.colorsContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


    }

    @Override
    public final int getItemCount() {
        return products.size();
    }


    /**
     * Returns the first image URL of the first item. When the image list is null or empty the
     * fallback returns null, so Glide shows no image and the size and color setup still runs.
     */
    public static String getFirstSize(ProductModel product) {
        // A null or empty item list also throws here and ends in the null fallback.
        try {
            List<ProductImage> variants = product.getItems().get(0).getImages();
            if (variants != null && !variants.isEmpty()) {
                return variants.get(0).getUrl();
            }
        } catch (Exception e) {
        }
        // fallback
        return null;
    }
}
