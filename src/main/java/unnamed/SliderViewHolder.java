/*
 * Holds the views of one carousel card, so each is looked up once per holder rather than on every
 * bind. The constructor resolves every id against the inflated card and keeps the result in a
 * public final field. It leaves item and product unset, so they stay null until code outside
 * assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * One card of a home carousel (ProductSliderAdapter): a banner item with its picture, optional
 * buttons (carouselWithButtons) and, for product items, the product's name, price, colours,
 * cluster badges and promotions. The layouts of the slider kinds share these ids; a view a
 * layout lacks stays null.
 */
public final class SliderViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter that created this holder, so code that holds only the holder can reach it.
     */
    public final ProductSliderAdapter adapter;
    /**
     * Not final and not set here; it stays null until assigned and can be replaced when the holder
     * is reused.
     */
    public BannerItem item;
    /** The product whose heart the card shows (ClickDispatcher's action 18); null until bound. */
    public ProductModel product;
    /**
     * The same view passed to super, so it is this holder's itemView.
     */
    public final View root;
    public final ImageView productImage;
    public final TextView productNameView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView strikePriceView;
    public final TextView colorCountView;
    public final TextView colorLabel;
    public final ImageView colorSwatch;
    public final RecyclerView colorRecycler;
    public final RecyclerView thumbnailRecycler;
    public final RecyclerView swatchRecycler;
    public final RecyclerView variantRecycler;
    public final Button firstButton;
    public final Button secondButton;
    public final View actionView;
    public final View favoriteButton;
    public final View badgeView;
    public final View sizeLabelView;
    public final View tagView;
    public final View stockView;

    /**
     * For an id the layout lacks, findViewById returns null, and a cast of null succeeds, so
     * missing views never throw here. A view whose id matches but whose class does not fit its
     * cast throws ClassCastException.
     */
    public SliderViewHolder(ProductSliderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.root = view;
        this.productImage = (ImageView) view.findViewById(R.id.product_image);
        this.productNameView = (TextView) view.findViewById(R.id.txtName);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
        this.priceView = (TextView) view.findViewById(R.id.txtPrice);
        this.strikePriceView = (TextView) view.findViewById(R.id.old_price);
        this.colorCountView = (TextView) view.findViewById(R.id.color_count);
        // These two come from the badge_text and badge_image ids.
        this.colorLabel = (TextView) view.findViewById(R.id.badge_text);
        this.colorSwatch = (ImageView) view.findViewById(R.id.badge_image);
        this.colorRecycler = (RecyclerView) view.findViewById(R.id.color_list);
        // The three lists below come from tag_list, promotion_list and badge_list, in that order.
        this.thumbnailRecycler = (RecyclerView) view.findViewById(R.id.tag_list);
        this.swatchRecycler = (RecyclerView) view.findViewById(R.id.promotion_list);
        this.variantRecycler = (RecyclerView) view.findViewById(R.id.badge_list);
        this.firstButton = (Button) view.findViewById(R.id.first_button);
        this.secondButton = (Button) view.findViewById(R.id.second_button);
        this.actionView = view.findViewById(R.id.button_add_to_bag);
        this.favoriteButton = view.findViewById(R.id.button_favorite);
        this.badgeView = view.findViewById(R.id.sale_view);
        this.sizeLabelView = view.findViewById(R.id.label_text);
        this.tagView = view.findViewById(R.id.tag_view);
        this.stockView = view.findViewById(R.id.stock_view);
    }
}
