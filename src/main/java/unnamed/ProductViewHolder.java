/*
 * Holds the views of one product card, so RecyclerView adapters can bind them without repeating
 * findViewById on every bind. The one-argument constructor finds only the six basic views. The
 * two-argument constructor also keeps the adapter and looks up every other view by id.
 * findViewById returns null for an id missing from the inflated layout, so any view field may be
 * null depending on which layout variant was inflated; binding code must allow for that.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public final TextView descText;
    public final ImageView imageView;
    /**
     * The same view as the inherited ViewHolder.itemView, which this field shadows; both always
     * point to the card's root.
     */
    public final View itemView;
    public final TextView nameText;
    public final TextView opinionText;
    public final TextView priceText;
    public final TextView refText;

    /*
     * The product card of the search results (ProductAdapter) and the product sliders
     * (ProductSliderAdapter2), from fragment_product_style_1 and its slider variants; the
     * adapters bind these views, and the name and price are nameText and priceText.
     */
    public RecyclerView.Adapter adapter;
    /**
     * No constructor sets product, so it is null until assigned. DispatchAdapter's kind-8 success
     * reads it from here for add-to-cart tracking, so the card must be bound before its heart is
     * tapped.
     */
    public ProductModel product;
    /**
     * The card's root view, the same object as itemView, rather than a child found by id.
     */
    public View container;
    public ImageView productImage;
    public TextView oldPriceText;
    public TextView labelText;
    public View saleView;
    public View favoriteButton;
    public View addToBagButton;
    public RecyclerView colorList;
    /** Plain cluster tags (clusters without a style). */
    public RecyclerView tagList;
    /** Styled cluster badges. */
    public RecyclerView badgeList;
    /** The frame highlight: its colour or image, and its label. */
    public ImageView badgeImage;
    public TextView badgeText;
    public ImageView multicolorBadgeImage;
    public RecyclerView installmentList;
    /** The promotion teasers of the shown SKU's offer. */
    public RecyclerView promotionList;
    public View promoView;
    public View tagView;
    public View infoLayout;
    public View detailsLayout;
    public View footerLayout;

    /**
     * Used without an adapter: adapter, container, product and every extra view stay null, so only
     * the six final views can be bound.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.nameText = (TextView) itemView.findViewById(R.id.txtName);
        this.refText = (TextView) itemView.findViewById(R.id.txtRef);
        this.priceText = (TextView) itemView.findViewById(R.id.txtPrice);
        this.opinionText = (TextView) itemView.findViewById(R.id.txtOpinion);
        this.imageView = (ImageView) itemView.findViewById(R.id.imgDetail);
        this.descText = (TextView) itemView.findViewById(R.id.txtDesc);
    }

    /**
     * Keeps the adapter that created this holder and looks up every view of the full card layout.
     */
    public ProductViewHolder(RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        this.container = itemView;
        this.nameText = (TextView) itemView.findViewById(R.id.txtName);
        this.priceText = (TextView) itemView.findViewById(R.id.txtPrice);
        this.refText = (TextView) itemView.findViewById(R.id.txtRef);
        this.opinionText = (TextView) itemView.findViewById(R.id.txtOpinion);
        this.imageView = (ImageView) itemView.findViewById(R.id.imgDetail);
        this.descText = (TextView) itemView.findViewById(R.id.txtDesc);
        this.productImage = (ImageView) itemView.findViewById(R.id.product_image);
        this.oldPriceText = (TextView) itemView.findViewById(R.id.old_price);
        this.labelText = (TextView) itemView.findViewById(R.id.label_text);
        this.saleView = itemView.findViewById(R.id.sale_view);
        this.favoriteButton = itemView.findViewById(R.id.button_favorite);
        this.addToBagButton = itemView.findViewById(R.id.button_add_to_bag);
        this.colorList = (RecyclerView) itemView.findViewById(R.id.color_list);
        this.tagList = (RecyclerView) itemView.findViewById(R.id.tag_list);
        this.badgeList = (RecyclerView) itemView.findViewById(R.id.badge_list);
        this.badgeImage = (ImageView) itemView.findViewById(R.id.badge_image);
        this.badgeText = (TextView) itemView.findViewById(R.id.badge_text);
        this.multicolorBadgeImage = (ImageView) itemView.findViewById(R.id.multicolor_badge_image);
        this.installmentList = (RecyclerView) itemView.findViewById(R.id.installment_list);
        this.promotionList = (RecyclerView) itemView.findViewById(R.id.promotion_list);
        this.promoView = itemView.findViewById(R.id.promo_view);
        this.tagView = itemView.findViewById(R.id.tag_view);
        this.infoLayout = itemView.findViewById(R.id.info_layout);
        this.detailsLayout = itemView.findViewById(R.id.details_layout);
        this.footerLayout = itemView.findViewById(R.id.footer_layout);
    }
}
