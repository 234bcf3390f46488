package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.app.Main.ui.comprar.ComprarFragment;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Card lists, by kind (R8 merged these adapters into one class).
 * <ul>
 * <li>0: the shop tab's top categories (ComprarFragment, an OptionClickListener): a card with the
 * category's image and title and a row per sub-category. The card opens the header grid of its
 * sub-categories; a sub-category with children of its own opens SubcategoryComprarFragment, one
 * without opens its search results.</li>
 * <li>1: the header grid (ComprarHeaderFragment, a HeaderListener): a cell per category, whose tap
 * goes to the listener.</li>
 * <li>5: a bank-offers banner (SliderBannerBankFragment, kept as controller): an image, a title and a
 * terms link per banner item; the link goes through ClickDispatcher2 kind 20.</li>
 * </ul>
 * owner is the host that was passed in; ClickHandler reads it for the hosts it knows.
 */
public final class OptionArray extends RecyclerView.Adapter<OptionArray.CardHolder> {

    public final List items;
    public final Context context;
    public final Object owner;
    /** The banner's host (kind 5): ClickDispatcher2 kind 20 hands the terms tap to it. */
    public Object controller;
    /** The id of the banner whose items are shown (kind 5). */
    public String bannerKey;
    public final int kind;

    /** Kind 0: the shop tab's category cards. */
    public OptionArray(List items, Context context, OptionClickListener owner) {
        this(items, context, (Object) owner, 0);
    }

    /** Kind 1: the header grid's cells (owner a HeaderListener). */
    public OptionArray(List items, Context context, Object owner, int kind) {
        this.items = items;
        this.context = context;
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 5: the items of the bank-offers banner bannerKey. */
    public OptionArray(List items, String bannerKey, Context context, Object host, int kind) {
        this(items, context, host, kind);
        this.bannerKey = bannerKey;
        this.controller = host;
    }

    /** Replaces the shown items with these (a null list empties it). */
    public final void reload(List newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public final CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (kind == 0) {
            layout = R.layout.item_comprar_category;
        } else if (kind == 1) {
            layout = R.layout.item_comprar_header;
        } else {
            layout = R.layout.item_bank_offer;
        }
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(CardHolder holder, int position) {
        if (kind == 5) {
            bindOffer(holder, (BannerItem) items.get(position));
            return;
        }
        Category category = (Category) items.get(position);
        holder.title.setText(category.getTitle());
        loadImage(category.getImages() != null && !category.getImages().isEmpty() ? category.getImages().get(0).getUrl() : null, holder.image);
        if (kind == 1) {
            holder.itemView.setOnClickListener(v -> ((HeaderListener) owner).onListItemClick(category));
            return;
        }
        holder.itemView.setOnClickListener(v -> openCategory(category));
        holder.children.removeAllViews();
        if (category.hasChildren()) {
            for (Category child : category.getChildren()) {
                TextView row = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_comprar_child, holder.children, false);
                row.setText(child.getTitle());
                row.setOnClickListener(v -> openChild(category, child));
                holder.children.addView(row);
            }
        }
    }

    /**
     * A card: its sub-categories become the header grid under the category's title; a category
     * without sub-categories opens its search results at once.
     */
    private void openCategory(Category category) {
        String title = PathUtils.format(category.getTitle() == null ? "" : category.getTitle().toLowerCase());
        if (!category.hasChildren()) {
            ((OptionClickListener) owner).openSearchResults("", category.getOtherText(), title);
            return;
        }
        ComprarFragment host = (ComprarFragment) owner;
        host.viewModel.setTitle(title);
        host.viewModel.items.setValue(new ArrayList<>(category.getChildren()));
        host.navigation.navController.navigate(R.id.action_navigation_comprar_to_comprarHeaderFragment, null, null);
    }

    /**
     * A sub-category row: one with children of its own opens SubcategoryComprarFragment (the
     * sub-category and its master as JSON); a leaf opens its search results.
     */
    private void openChild(Category master, Category child) {
        if (!child.hasChildren()) {
            String path = PathUtils.format(master.getTitle() == null ? "" : master.getTitle().toLowerCase()) + "/" + child.getTitle();
            ((OptionClickListener) owner).openSearchResults("", child.getOtherText(), path);
            return;
        }
        Bundle args = new Bundle();
        args.putString("CATEGORY", GsonProvider.getGson().toJson(child));
        args.putString("CATEGORYMASTER", GsonProvider.getGson().toJson(master));
        args.putBoolean("isClickable", true);
        ((ComprarFragment) owner).navigation.navController.navigate(R.id.action_navigation_comprar_to_subcategoryComprarFragment, args, null);
    }

    private void bindOffer(CardHolder holder, BannerItem item) {
        holder.title.setText(item.getTitle());
        loadImage(item.getImageUrl(), holder.image);
        holder.terms.setOnClickListener(new ClickDispatcher2(this, null));
    }

    private void loadImage(String url, ImageView into) {
        if (url == null || url.isEmpty()) {
            Glide.with(context).clear(into);
            into.setImageResource(R.color.white);
            return;
        }
        Glide.with(context).load(url).centerCrop().placeholder(R.color.white).into(into);
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        /** The sub-category rows (kind 0). */
        public final LinearLayout children;
        /** The terms link (kind 5). */
        public final TextView terms;

        public CardHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.card_image);
            title = itemView.findViewById(R.id.card_title);
            children = itemView.findViewById(R.id.card_children);
            terms = itemView.findViewById(R.id.card_terms);
        }
    }
}
