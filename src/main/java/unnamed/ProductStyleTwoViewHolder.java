/*
 * Looks up every view of the wide card once in the constructor, so binding code can read them as
 * fields. It also carries the adapter that created it, the product it shows and an optional banner
 * group. The two-argument constructor passes a null banner group. product and bannerGroup are the
 * only fields that can change when the holder is rebound.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * The wide product card (fragment_product_style_2) of the search results (ProductAdapter, every
 * fifth row) and of the product sliders' compact rows (ProductSliderAdapter2). In the search
 * results it may show, instead of a product, a picture of the related search's banner group.
 */
public final class ProductStyleTwoViewHolder extends RecyclerView.ViewHolder {

    /**
     * Typed as the general RecyclerView.Adapter so one holder serves both adapters; code that
     * needs the concrete adapter must cast it.
     */
    public final RecyclerView.Adapter adapter;
    /** The related search whose banner pictures this card shows in place of products, or null. */
    public CategoryFacet bannerGroup;
    /**
     * Not set by the constructor; it stays null until the adapter assigns the product it binds.
     */
    public ProductModel product;
    public final View container;
    public final ImageView productImage;
    public final ImageView secondaryImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView labelText;
    public final View saleView;
    public final View favoriteButton;
    public final View addToBagButton;
    public final RecyclerView colorList;
    public final RecyclerView tagList;
    public final RecyclerView badgeList;
    public final ImageView badgeImage;
    public final TextView badgeText;
    public final ImageView multicolorBadgeImage;
    public final RecyclerView installmentList;
    public final View promoView;
    public final View tagView;
    public final View infoView;
    public final View infoLayout;
    public final View detailsLayout;
    public final View footerLayout;

    public ProductStyleTwoViewHolder(RecyclerView.Adapter adapter, View view, CategoryFacet bannerGroup) {
        super(view);
        this.adapter = adapter;
        // Kept as given, so it is null for the compact rows; since it is not final, it can be
        // replaced later.
        this.bannerGroup = bannerGroup;
        // The whole card view, the same object as itemView.
        this.container = view;
        // Each view is found by id; an id missing from the inflated layout leaves its field null,
        // so binding code must allow for that.
        this.productImage = (ImageView) view.findViewById(R.id.product_image);
        this.secondaryImage = (ImageView) view.findViewById(R.id.secondary_image);
        this.nameText = (TextView) view.findViewById(R.id.txtName);
        this.priceText = (TextView) view.findViewById(R.id.txtPrice);
        this.oldPriceText = (TextView) view.findViewById(R.id.old_price);
        this.labelText = (TextView) view.findViewById(R.id.label_text);
        this.saleView = view.findViewById(R.id.sale_view);
        this.favoriteButton = view.findViewById(R.id.button_favorite);
        this.addToBagButton = view.findViewById(R.id.button_add_to_bag);
        this.colorList = (RecyclerView) view.findViewById(R.id.color_list);
        this.tagList = (RecyclerView) view.findViewById(R.id.tag_list);
        this.badgeList = (RecyclerView) view.findViewById(R.id.badge_list);
        this.badgeImage = (ImageView) view.findViewById(R.id.badge_image);
        this.badgeText = (TextView) view.findViewById(R.id.badge_text);
        this.multicolorBadgeImage = (ImageView) view.findViewById(R.id.multicolor_badge_image);
        this.installmentList = (RecyclerView) view.findViewById(R.id.installment_list);
        this.promoView = view.findViewById(R.id.promo_view);
        this.tagView = view.findViewById(R.id.tag_view);
        this.infoView = view.findViewById(R.id.info_view);
        this.infoLayout = view.findViewById(R.id.info_layout);
        this.detailsLayout = view.findViewById(R.id.details_layout);
        this.footerLayout = view.findViewById(R.id.footer_layout);
    }

    /** A product slider's compact row, which never shows banner pictures. */
    public ProductStyleTwoViewHolder(RecyclerView.Adapter adapter, View view) {
        this(adapter, view, null);
    }
}
