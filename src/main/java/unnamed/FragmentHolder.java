package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

import java.util.List;

/**
 * The one-line lists of the profile, checkout and catalogue screens, one adapter told apart by
 * kind. Each row (item_list_row) shows a title and, where the item has them, a subtitle and a
 * detail line; a tap goes to target:
 * 0 saved addresses (AddressesFragment; target its ItemRepository): the tapped address is posted
 *   to the repository, and the screen opens it for editing;
 * 1 neighbourhood hints of a zip code (DeliveryFragment; target an IndexSelectionListener): the
 *   tapped entry's index;
 * 2 approved reviews of a product (ReviewListActivity): no action;
 * 3 coupons (CouponsFragment; target a CouponListener): the tapped coupon, whose detail opens;
 * 4 sub-categories (SubcategoryComprarFragment; target a CategoryListener): the tapped category;
 * 5 chosen filters (SearchResultFragment, SearchFilterActivity; target a FilterRemovalListener):
 *   the tapped chip is removed;
 * 8 sort options (SortByDialogFragment): the chosen one is marked; a tap goes to ClickHandler
 *   case 21, which makes it the dialog's only chosen option.
 * 9 the profile menu (PerfilFragment; target the fragment): a tap goes to ClickHandler's default
 *   case, which opens the entry's screen (PerfilFragment.updateProfile).
 * The lists are the callers' own, so they notify the adapter after changing them.
 */
public final class FragmentHolder extends RecyclerView.Adapter<FragmentHolder.RowHolder> {

    public static final int KIND_ADDRESSES = 0;
    public static final int KIND_HINTS = 1;
    public static final int KIND_REVIEWS = 2;
    public static final int KIND_COUPONS = 3;
    public static final int KIND_CATEGORIES = 4;
    public static final int KIND_FILTERS = 5;
    public static final int KIND_SORT = 8;
    public static final int KIND_PROFILE = 9;

    public final int kind;
    public List items;
    public Object target;

    public FragmentHolder(List items, Object target, int kind) {
        this.items = items;
        this.target = target;
        this.kind = kind;
    }

    public FragmentHolder(List coupons, CouponListener host) {
        this(coupons, host, KIND_COUPONS);
    }

    public FragmentHolder(List reviews, Context context, ReviewItemListener host) {
        this(reviews, host, KIND_REVIEWS);
    }

    /** The sub-category list; its items and target are set by the caller before it is shown. */
    public FragmentHolder() {
        this.kind = KIND_CATEGORIES;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        String title;
        String subtitle = null;
        String detail = null;
        switch (kind) {
            case KIND_ADDRESSES: {
                AddressRecord address = (AddressRecord) item;
                title = address.getStreet() + " " + address.getNumber();
                subtitle = address.getNeighborhood() + ", " + address.getCity() + ", " + address.getState();
                detail = "C.P. " + address.getPostalCode();
                break;
            }
            case KIND_HINTS:
                title = (String) item;
                break;
            case KIND_REVIEWS: {
                Review review = (Review) item;
                title = review.getTitle();
                subtitle = review.getText();
                detail = review.getReviewerName() + " \u00b7 " + review.getRating() + "/5";
                break;
            }
            case KIND_COUPONS: {
                Coupon coupon = (Coupon) item;
                title = coupon.title;
                subtitle = coupon.description;
                detail = InputValidator.formatDate(coupon.validFrom, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
                        + " - " + InputValidator.formatDate(coupon.validTo, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy");
                break;
            }
            case KIND_CATEGORIES:
                title = ((Category) item).getTitle();
                break;
            case KIND_FILTERS:
                title = ((FilterValue) item).getName() + "  \u2715";
                break;
            case KIND_PROFILE:
                holder.show(((ProfileItem) item).title, null, null);
                // ClickHandler has no case 24, so the tap lands in its default case (the profile's).
                holder.itemView.setOnClickListener(new ClickHandler(24, this, item));
                return;
            case KIND_SORT:
                title = (((SortOption) item).isSelected() ? "\u2713  " : "") + ((SortOption) item).getTitle();
                holder.show(title, null, null);
                holder.itemView.setSelected(((SortOption) item).isSelected());
                holder.itemView.setOnClickListener(new ClickHandler(21, this, item));
                return;
            default:
                throw new IllegalStateException("No list of kind " + kind);
        }
        holder.show(title, subtitle, detail);
        holder.itemView.setOnClickListener(view -> onRowClick(holder.getBindingAdapterPosition()));
    }

    private void onRowClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case KIND_ADDRESSES:
                ((ItemRepository) target).liveData.setValue((AddressRecord) items.get(position));
                break;
            case KIND_HINTS:
                ((IndexSelectionListener) target).onIndexSelected(position);
                break;
            case KIND_CATEGORIES:
                ((CategoryListener) target).onListItemClick((Category) items.get(position));
                break;
            case KIND_FILTERS:
                ((FilterRemovalListener) target).onFilterRemoved(position);
                break;
            case KIND_COUPONS:
                ((CouponListener) target).onCouponSelected((Coupon) items.get(position));
                break;
            default:
                // Reviews are only shown.
                break;
        }
    }

    /** One row: title, subtitle and detail, the last two hidden when the item has none. */
    public static final class RowHolder extends RecyclerView.ViewHolder {

        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;
        public final TextView detail;

        public RowHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            subtitle = itemView.findViewById(R.id.row_subtitle);
            detail = itemView.findViewById(R.id.row_detail);
        }

        public void show(String titleText, String subtitleText, String detailText) {
            title.setText(titleText);
            subtitle.setText(subtitleText);
            subtitle.setVisibility(subtitleText == null ? View.GONE : View.VISIBLE);
            detail.setText(detailText);
            detail.setVisibility(detailText == null ? View.GONE : View.VISIBLE);
        }
    }
}
