package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.ck.R;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CheckoutItemAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public final List items;
    public final Context context;

    // coupon adapter
    public CheckoutItemAdapter(ArrayList<Coupon> arrayList, FragmentActivity context, CouponCallback listener) {
        this.viewType = 0;
        this.items = arrayList;
        this.context = context;
    }

    public CheckoutItemAdapter(int viewType,Context context, List list) {
        this.viewType = viewType;
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        int viewType = this.viewType;
        List list = items;
        switch (viewType) {
            case 0:
                return list.size();
            case 1:
                return list.size();
            default:
                return list == null ? 0 : list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.viewType;
        Context context = this.context;
        List items = this.items;
        switch (viewType) {
            case 0: {
                CouponViewHolder couponHolder = (CouponViewHolder) holder;
                Coupon item = (Coupon) items.get(position);
                couponHolder.coupon = item;
                couponHolder.tvTitle.setText(item.title);
                couponHolder.tvDescription.setText(couponHolder.coupon.description);
                couponHolder.tvValidFrom.setText("Vigencia desde: " + couponHolder.coupon.validFrom);
                couponHolder.tvValidTo.setText("Vigencia hasta: " + couponHolder.coupon.validTo);
                boolean z = couponHolder.coupon.applicable;
                View view = couponHolder.applyButton;
                if (z) {
                    view.setVisibility(0);
                } else {
                    view.setVisibility(8);
                }
                view.setOnClickListener(new IndexedClickListener(6, this, couponHolder));
                break;
            }
            case 1: {
                ItemViewHolder holderItem = (ItemViewHolder) holder;
                BagItem bagItem = (BagItem) items.get(position);
                try {
                    String imageUrl = bagItem.getImageUrl();
                    if (bagItem.getImageUrl().contains("-55-55")) {
                        imageUrl = bagItem.getImageUrl().replace("-55-55","");
                    }
                    ((com.bumptech.glide.RequestBuilder) Glide.with(context)
                            .load(imageUrl).centerCrop())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holderItem.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Format format = NumberFormat.getCurrencyInstance(Locale.US);
                holderItem.titleView.setText(bagItem.getName());
                holderItem.detailView.setText("Cantidad: " + bagItem.getQuantity());
                TextView tvSellingPrice = holderItem.badgeView;
                TextView tvUnitPrice = holderItem.subtitleView;
                try {
                    String formatValue = format.format((float) bagItem.getPrice() / 100);
                    tvUnitPrice.setText(formatValue);
                    if (bagItem.getSalePrice() != null && !bagItem.getSalePrice().equals(bagItem.getPrice())) {
                        tvSellingPrice.setPaintFlags(tvUnitPrice.getPaintFlags() | 0x10);
                        tvUnitPrice.setTextColor(context.getResources().getColor(R.color.red, null));
                        String salePrice = format.format((float) bagItem.getSalePrice() / 100);
                        tvSellingPrice.setVisibility(View.VISIBLE);
                        tvSellingPrice.setText(formatValue);
                        tvUnitPrice.setText(salePrice);
                    } else {
                        tvSellingPrice.setVisibility(View.GONE);
                    }
                } catch (Exception ignore) {
                }
                if (bagItem.isFree()) {
                    tvUnitPrice.setText("Gratis");
                }
                holderItem.priceView.setText(bagItem.getDescription());
                break;
            }
            default: {
                UpdateCartViewHolder holderEdit = (UpdateCartViewHolder) holder;
                BagItem checkoutItem = (BagItem) items.get(position);
                try {
                    String imageUrl = checkoutItem.getImageUrl();
                    if (imageUrl != null && imageUrl.contains("-55-55")) {
                        imageUrl = imageUrl.replace("-55-55", "");
                    }
                    ((com.bumptech.glide.RequestBuilder) Glide.with(context)
                            .load(imageUrl).centerCrop())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holderEdit.ivProduct);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String rawTitle = "";
                String title;
                String size;
                if (checkoutItem.getName() == null) {
                    title = rawTitle;
                } else {
                    title = checkoutItem.getName();
                }
                // The product name may carry the size after a "talla:" marker
                int vi = title.toLowerCase(Locale.ROOT).lastIndexOf("talla:");
                String[] parts;
                if (vi < 0) {
                    parts = new String[]{title.trim(), ""};
                } else {
                    String left = title.substring(0, vi).trim();
                    String right = title.substring(vi + 6).trim().toUpperCase(Locale.ROOT);
                    parts = new String[]{left.isEmpty() ? title.trim() : left, right};
                }

                TextView tvProductName = holderEdit.tvProductName;
                TextView tvSize = holderEdit.tvProductColor;
                TextView tvProductPrice = holderEdit.tvProductPrice;
                tvProductName.setText(parts[0]);
                String color;
                colorLookup:
                {
                    try {
                        if (checkoutItem.getColors() != null && !checkoutItem.getColors().isEmpty()) {
                            color = ((String) checkoutItem.getColors().get(0)).trim();
                            break colorLookup;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String[] codeParts = checkoutItem.getDescription() == null || checkoutItem.getDescription().isEmpty()
                            ? new String[0] : checkoutItem.getDescription().split("-");
                    color = codeParts.length > 1 ? codeParts[1].trim() : "";
                }
                sizeLookup:
                {
                    try {
                        if (checkoutItem.getSizes() != null && !checkoutItem.getSizes().isEmpty()) {
                            size = ((String) checkoutItem.getSizes().get(0)).trim();
                            break sizeLookup;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String[] codeParts = checkoutItem.getDescription() == null || checkoutItem.getDescription().isEmpty()
                            ? new String[0] : checkoutItem.getDescription().split("-");
                    size = codeParts.length > 0 ? codeParts[0].trim() : rawTitle;
                }
                if (size.isEmpty()) {
                    size = parts[1];
                }

                if (color.isEmpty()) {
                    tvSize.setVisibility(View.GONE);
                } else {
                    tvSize.setVisibility(View.VISIBLE);
                    tvSize.setText(context.getString(R.string.txt_update_cart_color, color));
                }

                int quantity = checkoutItem.getQuantity() != null ? checkoutItem.getQuantity() : 1;
                TextView tvSizeQty = holderEdit.tvProductSizeQty;
                if (size.isEmpty()) {
                    tvSizeQty.setText(context.getString(R.string.txt_update_cart_qty, quantity));
                } else {
                    tvSizeQty.setText(context.getString(R.string.txt_update_cart_size_qty, size, quantity));
                }

                java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance(Locale.US);
                try {
                    Number price = checkoutItem.getSalePrice() != null ? checkoutItem.getSalePrice() : checkoutItem.getPrice();
                    tvProductPrice.setText(format.format(price.floatValue() / 100f));
                    tvProductPrice.setPaintFlags(tvProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvProductPrice.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    tvProductPrice.setVisibility(View.GONE);
                }

                holderEdit.viewDivider.setVisibility(View.VISIBLE);
                break;
            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (this.viewType) {
            case 0:
                View view1 = EditTextUtils.inflate(parent, R.layout.item_coupon, parent, false);
                viewHolder = new CouponViewHolder(view1);
                break;
            case 1:
                View v = EditTextUtils.inflate(parent, R.layout.item_product_checkout, parent, false);
                viewHolder = new ItemViewHolder(v);
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                holder.root = v;
                holder.imageView = (ImageView) v.findViewById(R.id.ivProduct);
                holder.titleView = (TextView) v.findViewById(R.id.tvProductName);
                holder.subtitleView = (TextView) v.findViewById(R.id.tvProductPrice);
                holder.priceView = (TextView) v.findViewById(R.id.tvProductDescription);
                holder.detailView = (TextView) v.findViewById(R.id.tvProductQty);
                holder.badgeView = (TextView) v.findViewById(R.id.tvSellingPrice);
                break;
            default:
                View itemView = EditTextUtils.inflate(parent, R.layout.item_product_update_cart, parent, false);
                UpdateCartViewHolder editProductViewHolder = new UpdateCartViewHolder(itemView);
                editProductViewHolder.ivProduct = (ImageView) itemView.findViewById(R.id.ivProduct);
                editProductViewHolder.tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
                editProductViewHolder.tvProductPrice = (TextView) itemView.findViewById(R.id.tvProductPrice);
                editProductViewHolder.tvProductColor = (TextView) itemView.findViewById(R.id.tvProductColor);
                editProductViewHolder.tvProductSizeQty = (TextView) itemView.findViewById(R.id.tvProductSizeQty);
                editProductViewHolder.viewDivider = itemView.findViewById(R.id.viewDivider);
                return editProductViewHolder;
        }
        return viewHolder;
    }
}
