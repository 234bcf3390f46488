/*
 * Drives one RecyclerView list whose row kind is fixed by viewType at construction: 0 cluster
 * badges, 1 bag items, 2 items picked for a return, 3 color options, 4 orders, 5 stores, and any
 * other value a product card. onCreateViewHolder inflates the layout for that kind,
 * onBindViewHolder fills it from the element at the position, and getItemCount sizes the same
 * list. The three Object fields are shared storage whose meaning changes with the kind. Each
 * constructor must therefore put the list, the Context and the extra object where that kind's
 * branches cast them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;
import com.cyvabex.ck.R;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Selects the branch in every method; it is final, so one adapter never mixes row kinds.
     */
    public final int viewType;
    /**
     * Holds a Context for kinds 0, 2, 3, 5 and the default kind, but the bag item list for kind 1.
     */
    public Object context;
    /**
     * Holds the row list for every kind except 1, where the bag constructor stores a BagActivity
     * here instead.
     */
    public Object items;
    /**
     * Per-kind extra: a Boolean for kinds 0 and 2, the BagActivity for kind 1, the NumberFormat
     * for order totals in kind 4, and a StoreSelectionListener for kind 5.
     */
    public Object extra;

    /**
     * Kind 2 constructor, with the list in items and the Boolean in extra.
     */
    public RecyclerAdapter(ArrayList arrayList, Context context, ContactMessageFragmentPrivate contactMessageFragmentPrivate, Boolean bool) {
        this.viewType = 2;
        this.items = arrayList;
        this.context = context;
        this.extra = bool;
    }

    public static int getAdapterPosition(BagItemViewHolder bagItemViewHolder) {
        // When the holder is not bound, the binding position is -1 (NO_POSITION), and the position
        // saved in the holder's quantity field during kind 1 binding is returned instead.
        int bindingAdapterPosition = bagItemViewHolder.getBindingAdapterPosition();
        return bindingAdapterPosition != -1 ? bindingAdapterPosition : bagItemViewHolder.quantity;
    }

    @Override
    public final int getItemCount() {
        // Each kind counts the list it binds from; kind 1 reads context, where the bag constructor
        // keeps its list. The no-argument constructor sets kind 4 without a list, so items must be
        // assigned before the list is laid out.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((List) this.context).size();
            case 2:
                return ((List) this.items).size();
            case 3:
                return ((List) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                return ((ArrayList) this.items).size();
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                Context context = (Context) this.context;
                Object obj = this.items;
                cardViewHolder.title = ((ProductCluster) ((ArrayList) obj).get(i)).getName();
                ConstraintLayout constraintLayout = cardViewHolder.container;
                // Kind 0 needs a Boolean in extra; any other type fails the cast.
                boolean booleanValue = ((Boolean) this.extra).booleanValue();
                TextView textView = cardViewHolder.titleView;
                String str = cardViewHolder.title;
                if (!booleanValue) {
                    textView.setText(str);
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(context.getResources().getColor(R.color.white, null));
                    constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
                } else {
                    textView.setText(str);
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(context.getResources().getColor(R.color.white, null));
                    constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
                }
                return;
            case 1:
                BagItemViewHolder bagItemViewHolder = (BagItemViewHolder) holder;
                BagActivity bagActivity = (BagActivity) this.extra;
                // Kind 1 reads the bag list from context and the activity from extra.
                bagItemViewHolder.bagItem = (BagItem) ((List) this.context).get(i);
                // Saves the position so getAdapterPosition can fall back to it when the binding
                // position is -1.
                bagItemViewHolder.quantity = i;
                bagItemViewHolder.itemView.setOnClickListener(new BagItemClickListener(this, bagItemViewHolder, 0));
                bagItemViewHolder.productNameTextView.setText(bagItemViewHolder.bagItem.getName());
                bagItemViewHolder.quantityTextView.setText("Cantidad: " + bagItemViewHolder.bagItem.getQuantity());
                new DecimalFormat("#,###,###.##");
                // Prices are divided by 100 and formatted as US currency, so 12990 shows as
                // $129.90.
                Format currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
                try {
                    String format = currencyInstance.format(Float.valueOf(bagItemViewHolder.bagItem.getPrice().floatValue() / 100.0f));
                    TextView textView2 = bagItemViewHolder.productPriceTextView;
                    textView2.setText(format);
                    // When a sale price differs from the price, the main view shows the sale price
                    // in red and the sale view shows the regular price struck through (paint flag
                    // 16). For example, price 15000 with sale 12000 shows $120.00 and a
                    // crossed-out $150.00.
                    if (bagItemViewHolder.bagItem.getSalePrice() == null || bagItemViewHolder.bagItem.getSalePrice().equals(bagItemViewHolder.bagItem.getPrice())) {
                        textView2.setTextColor(bagActivity.getResources().getColor(R.color.textLabelColor, null));
                        bagItemViewHolder.saleTextView.setVisibility(8);
                    } else {
                        textView2.setText(currencyInstance.format(Float.valueOf(bagItemViewHolder.bagItem.getSalePrice().floatValue() / 100.0f)));
                        textView2.setTextColor(bagActivity.getResources().getColor(R.color.red, null));
                        TextView textView3 = bagItemViewHolder.saleTextView;
                        textView3.setPaintFlags(textView2.getPaintFlags() | 16);
                        textView3.setText(format);
                        textView3.setVisibility(0);
                    }
                    // A zero price marks the item unavailable: price, sale, move-to-favourites,
                    // edit and quantity views are hidden and the unavailable notice is shown. A
                    // null price throws inside this try, the exception is printed, and the rest of
                    // the binding continues.
                    if (bagItemViewHolder.bagItem.getPrice().intValue() == 0) {
                        textView2.setVisibility(8);
                        bagItemViewHolder.saleTextView.setVisibility(8);
                        bagItemViewHolder.btnMoveToFav.setVisibility(8);
                        bagItemViewHolder.editQuantityBtn.setVisibility(8);
                        bagItemViewHolder.quantityTextView.setVisibility(8);
                        bagItemViewHolder.notAvailableTextView.setVisibility(0);
                    } else {
                        textView2.setVisibility(0);
                        bagItemViewHolder.btnMoveToFav.setVisibility(0);
                        bagItemViewHolder.editQuantityBtn.setVisibility(0);
                        bagItemViewHolder.quantityTextView.setVisibility(0);
                        bagItemViewHolder.notAvailableTextView.setVisibility(8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Every "-55-55" in the URL is replaced by "-230-300" before Glide loads it
                    // center-cropped, with a white placeholder and a cross-fade; anything thrown
                    // here is only printed.
                    String imageUrl = bagItemViewHolder.bagItem.getImageUrl();
                    if (bagItemViewHolder.bagItem.getImageUrl().contains("-55-55")) {
                        imageUrl = bagItemViewHolder.bagItem.getImageUrl().replace("-55-55", "-230-300");
                    }
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(bagActivity).load(imageUrl).centerCrop()).placeholder(R.color.white)).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(bagItemViewHolder.productImageView);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                // Free items show GRATIS instead of a price and lose the edit and favourite
                // buttons. The shared sessionManager.freeItem is set on every bind, so it reflects
                // whichever row was bound last.
                if (bagItemViewHolder.bagItem.isFree()) {
                    bagItemViewHolder.productPriceTextView.setText("GRATIS");
                    bagItemViewHolder.editQuantityBtn.setVisibility(8);
                    bagItemViewHolder.btnMoveToFav.setVisibility(8);
                    bagItemViewHolder.sessionManager.freeItem = Boolean.TRUE;
                } else {
                    bagItemViewHolder.sessionManager.freeItem = Boolean.FALSE;
                }
                bagItemViewHolder.btnSave.setOnClickListener(new BagItemClickListener(this, bagItemViewHolder, 1));
                bagItemViewHolder.btnMoveToFav.setOnClickListener(new BagItemClickListener(this, bagItemViewHolder, 2));
                // Gift cards are recognised when the upper-cased name contains the txt_giftcard
                // string; their edit and favourite buttons are disabled, not hidden.
                if (bagItemViewHolder.bagItem.getName().toUpperCase().contains(bagActivity.getString(R.string.txt_giftcard))) {
                    bagItemViewHolder.editQuantityBtn.setEnabled(false);
                    bagItemViewHolder.btnMoveToFav.setEnabled(false);
                } else {
                    bagItemViewHolder.editQuantityBtn.setEnabled(true);
                    bagItemViewHolder.btnMoveToFav.setEnabled(true);
                }
                View quantityContainer = bagItemViewHolder.cntQuantity;
                View plusButton = bagItemViewHolder.plusBtn;
                View minusButton = bagItemViewHolder.minusBtn;
                // Every row can be removed, an unavailable one (zero price) too.
                bagItemViewHolder.removeBagItem.setOnClickListener(new ClickHandler(2, this, bagItemViewHolder));
                if (quantityContainer != null) {
                    // Items with a zero price get no quantity controls
                    boolean zeroPrice;
                    // A price getter that throws counts as non-zero, so the quantity controls stay
                    // visible.
                    try {
                        zeroPrice = bagItemViewHolder.bagItem.getPrice() != null && bagItemViewHolder.bagItem.getPrice().intValue() == 0;
                    } catch (Exception e4) {
                        zeroPrice = false;
                    }
                    if (zeroPrice) {
                        quantityContainer.setVisibility(8);
                        return;
                    }
                    quantityContainer.setVisibility(0);
                    // A null quantity is shown and used as 1.
                    int itemQuantity = bagItemViewHolder.bagItem.getQuantity() != null ? bagItemViewHolder.bagItem.getQuantity().intValue() : 1;
                    bagItemViewHolder.bagQuantity.setText(String.valueOf(itemQuantity));
                    // Free items and gift cards keep a fixed quantity
                    boolean locked = bagItemViewHolder.bagItem.isFree() || bagItemViewHolder.bagItem.getName().toUpperCase().contains(bagActivity.getString(R.string.txt_giftcard));
                    minusButton.setEnabled(!locked);
                    minusButton.setAlpha(!locked ? 1.0f : 0.35f);
                    // Plus is enabled only for unlocked items below 5: quantity 4 allows it, while
                    // 5 disables it and dims it to alpha 0.35. Minus has no lower-bound check
                    // here.
                    boolean canIncrease = !locked && itemQuantity < 5;
                    plusButton.setEnabled(canIncrease);
                    plusButton.setAlpha(canIncrease ? 1.0f : 0.35f);
                    // Both listeners receive the quantity read at this bind as a fixed int.
                    minusButton.setOnClickListener(new QuantityClickListener(this, itemQuantity, bagItemViewHolder, 0));
                    plusButton.setOnClickListener(new QuantityClickListener(this, itemQuantity, bagItemViewHolder, 1));
                }
                return;
            case 2:
                ContactHolder contactHolder = (ContactHolder) holder;
                Context context2 = (Context) this.context;
                // Kind 2 binds from items and uses context only to build the drop-down adapters.
                contactHolder.bagItem = (BagItem) ((List) this.items).get(i);
                View view = contactHolder.itemView;
                AutoCompleteTextView autoCompleteTextView = contactHolder.quantitySelector;
                AutoCompleteTextView autoCompleteTextView2 = contactHolder.reasonSelector;
                ArrayList arrayList = contactHolder.reasonOptions;
                view.setOnClickListener(new ContactClickListener(this, contactHolder, 0));
                contactHolder.nameView.setText(contactHolder.bagItem.getName());
                ArrayList arrayList2 = contactHolder.quantityOptions;
                arrayList2.clear();
                // Quantity choices run from 1 to the item's quantity, so 3 gives [1, 2, 3] and 0
                // gives an empty list. The list is cleared first because a recycled holder keeps
                // its old entries.
                for (int i2 = 1; i2 <= contactHolder.bagItem.getQuantity().intValue(); i2++) {
                    arrayList2.add(Integer.valueOf(i2));
                }
                // A null selected flag is set to FALSE on the item itself before it is unboxed,
                // since unboxing null would throw.
                if (contactHolder.bagItem.getSelected() == null) {
                    contactHolder.bagItem.setSelected(Boolean.FALSE);
                }
                CompoundButton compoundButton = contactHolder.selectedCheck;
                if (contactHolder.bagItem.getSelected()) {
                    compoundButton.setChecked(true);
                } else {
                    compoundButton.setChecked(false);
                }
                autoCompleteTextView.setAdapter(new ArrayAdapter(context2, R.layout.catalogue_item, arrayList2));
                // Input type 0 (TYPE_NULL) keeps the keyboard away, so the field is used only
                // through its drop-down. The setText calls with false fill it without filtering or
                // opening the list.
                autoCompleteTextView.setInputType(0);
                autoCompleteTextView.setOnFocusChangeListener(new ContactFocusListener(contactHolder, 0));
                autoCompleteTextView.setInputType(0);
                try {
                    autoCompleteTextView.setText("" + contactHolder.bagItem.getReturnQuantity(), false);
                } catch (Exception e5) {
                    autoCompleteTextView.setText("" + contactHolder.bagItem.getReturnQuantity(), false);
                }
                autoCompleteTextView.setOnItemClickListener(new ContactItemSelectedListener(contactHolder, 0));
                compoundButton.setOnCheckedChangeListener(new KindedCheckedChangeListener(1, contactHolder));
                arrayList.clear();
                // The four fixed return reasons (did not like it, did not fit, not what was
                // ordered, arrived damaged) are rebuilt on every bind.
                arrayList.add("No me gustó");
                arrayList.add("No me quedó");
                arrayList.add("No es lo que pedí");
                arrayList.add("Me llegó dañado");
                autoCompleteTextView2.setAdapter(new ArrayAdapter(context2, R.layout.catalogue_item, arrayList));
                autoCompleteTextView2.setInputType(0);
                // An empty reason is replaced in the item itself by the first option, so binding
                // alone changes the model.
                if (contactHolder.bagItem.getReturnReason().isEmpty()) {
                    BagItem bagItem = contactHolder.bagItem;
                    bagItem.setReturnReason((String) arrayList.get(0));
                }
                autoCompleteTextView2.setText(contactHolder.bagItem.getReturnReason(), false);
                autoCompleteTextView2.setOnFocusChangeListener(new ContactFocusListener(contactHolder, 1));
                autoCompleteTextView2.setInputType(0);
                autoCompleteTextView2.setOnItemClickListener(new ContactItemSelectedListener(contactHolder, 1));
                return;
            case 3:
                ColorHolder colorHolder = (ColorHolder) holder;
                Context context3 = (Context) this.context;
                List list = (List) this.items;
                colorHolder.colorOption = (ColorCatalog.Color) list.get(i);
                ImageView imageView = colorHolder.imageView;
                View swatchView = colorHolder.swatchView;
                int[] colors = {Color.parseColor("#FF00FF"), Color.parseColor("#00FFFF"), Color.parseColor("#00FF00"), Color.parseColor("#FFFF00"), Color.parseColor("#FF0000")};
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                new GradientDrawable(orientation, colors);
                colorHolder.nameView.setText(((ColorCatalog.Color) list.get(i)).getName());
                // A null selected flag is treated as unchecked.
                if (Boolean.TRUE.equals(colorHolder.colorOption.selected)) {
                    colorHolder.checkBox.setChecked(true);
                } else {
                    colorHolder.checkBox.setChecked(false);
                }
                // The first matching rule decides the swatch. Tornasol or Multicolor (any case)
                // load a bundled multicolor image, Transparente gives a transparent swatch, a name
                // containing Negro/Amarillo (case-sensitive) gives a black one, and Café oscuro
                // gives a fixed brown image background. Otherwise a value starting with # gives a
                // parsed color, a value containing https gives an image loaded by Glide, and
                // anything else hides both views.
                if (!colorHolder.colorOption.getName().equalsIgnoreCase("Tornasol") && !colorHolder.colorOption.getName().equalsIgnoreCase("Multicolor")) {
                    if (colorHolder.colorOption.getName().equalsIgnoreCase("Transparente")) {
                        swatchView.setBackgroundColor(context3.getResources().getColor(R.color.transparent));
                        swatchView.setVisibility(0);
                        imageView.setVisibility(8);
                    } else if (colorHolder.colorOption.getName().contains("Negro/Amarillo")) {
                        swatchView.setBackgroundColor(context3.getResources().getColor(R.color.black));
                        swatchView.setVisibility(0);
                        imageView.setVisibility(8);
                    } else if (colorHolder.colorOption.getName().equalsIgnoreCase("Café oscuro")) {
                        imageView.setBackgroundColor(Color.parseColor("#663919"));
                        imageView.setVisibility(0);
                        swatchView.setVisibility(4);
                    } else if (colorHolder.colorOption.getValue().startsWith("#")) {
                        try {
                            String value = colorHolder.colorOption.getValue();
                            int parseColor;
                            try {
                                if (value != null && !value.isEmpty()) {
                                    // Tolerates a letter O typed instead of a zero and a missing '#'
                                    String hex = value.toUpperCase().replace("O", "0");
                                    if (!hex.startsWith("#")) {
                                        hex = "#".concat(hex);
                                    }
                                    // Only #RRGGBB or #AARRGGBB lengths are parsed, so value
                                    // #ffO0aa becomes #FF00AA. Any other length, an empty value or
                                    // a parse error gives 0, a fully transparent color.
                                    if (hex.length() == 7 || hex.length() == 9) {
                                        parseColor = Color.parseColor(hex);
                                    } else {
                                        parseColor = 0;
                                    }
                                } else {
                                    parseColor = 0;
                                }
                            } catch (Exception e5) {
                                parseColor = 0;
                            }
                            swatchView.setBackgroundColor(parseColor);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        swatchView.setVisibility(0);
                        imageView.setVisibility(8);
                    } else if (colorHolder.colorOption.getValue().contains("https")) {
                        imageView.setVisibility(0);
                        swatchView.setVisibility(4);
                        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context3).load(colorHolder.colorOption.getValue()).centerCrop()).into(imageView);
                    } else {
                        // INVISIBLE (4) on the swatch keeps its space in the layout, while GONE
                        // (8) on the image removes it.
                        swatchView.setVisibility(4);
                        imageView.setVisibility(8);
                    }
                } else {
                    imageView.setVisibility(0);
                    swatchView.setVisibility(4);
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context3).load(R.drawable.multicolor3).centerCrop()).into(imageView);
                }
                colorHolder.itemView.setOnClickListener(new BackClickListener(21, colorHolder));
                colorHolder.checkBox.setOnCheckedChangeListener(new ColorCheckedChangeListener(this, colorHolder));
                return;
            case 4:
                OrderHolder orderHolder = (OrderHolder) holder;
                // Kind 4 reads Order rows from items and the currency formatter from extra.
                Order order = (Order) ((ArrayList) this.items).get(i);
                orderHolder.order = order;
                String status = order.getStatus();
                // Known status codes are replaced by Spanish labels, and any other code is shown
                // as received. A null status makes the string switch throw NullPointerException.
                switch (status) {
                    case "start-handling":
                        status = "Empezar la preparación";
                        break;
                    case "pedido-enviado":
                        status = "Pedido Enviado";
                        break;
                    case "window-to-cancel":
                        status = "Ventana de Cancelamiento";
                        break;
                    case "payment-pending":
                        status = "Pago pendiente";
                        break;
                    case "canceled":
                        status = "Cancelado";
                        break;
                    case "handling":
                        status = "A preparar la entrega";
                        break;
                    case "ready-for-handling":
                        status = "Listo para preparar";
                        break;
                    case "payment-approved":
                        status = "Pago aprobado";
                        break;
                    case "invoiced":
                        status = "Entregado";
                        break;
                    default:
                        break;
                }
                orderHolder.statusView.setText(status);
                // The total is divided by 100 before formatting.
                orderHolder.totalView.setText(((NumberFormat) this.extra).format(orderHolder.order.getTotal() / 100L));
                InputValidator navigator2 = BaseActivity.appState;
                String date = orderHolder.order.getDate();
                navigator2.getClass();
                // Reformats the order date from the year-first pattern to a day-first one with
                // 12-hour time and an AM/PM marker.
                String formattedDate = InputValidator.formatDate(date, "yyyy-MM-dd hh:mm:ss:SSS", "dd-MM-yyyy hh:mm aaa");
                orderHolder.dateView.setText(formattedDate);
                orderHolder.countView.setText(orderHolder.order.getProductCount() + "");
                orderHolder.numberView.setText(orderHolder.order.getOrderNumber());
                orderHolder.itemView.setOnClickListener(new OrderClickListener(this, i, 0));
                // The secondary button is hidden and the primary's start margin removed, so the
                // primary sits where the pair began; the secondary still gets a listener.
                orderHolder.secondaryButton.setVisibility(8);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) orderHolder.primaryButton.getLayoutParams();
                layoutParams.setMarginStart(0);
                orderHolder.primaryButton.setLayoutParams(layoutParams);
                // Each listener gets the position and a code: 0 for the row, 1 for the secondary
                // button, 2 for the primary.
                orderHolder.secondaryButton.setOnClickListener(new OrderClickListener(this, i, 1));
                orderHolder.primaryButton.setOnClickListener(new OrderClickListener(this, i, 2));
                return;
            case 5:
                StoreHolder storeHolder = (StoreHolder) holder;
                Context context4 = (Context) this.context;
                // Kind 5 sets the same icon on every row.
                storeHolder.iconView.setImageDrawable(context4.getDrawable(2131231388));
                ArrayList arrayList3 = (ArrayList) this.items;
                // The label is cleared first, so a recycled row does not keep the previous store's
                // label when the new store has none.
                storeHolder.labelView.setText("");
                if (((StoreData) arrayList3.get(i)).getLabel() != null) {
                    TextView textView4 = storeHolder.labelView;
                    textView4.setText(((StoreData) arrayList3.get(i)).getLabel());
                }
                // Names are lower-cased and trimmed, then get an upper-case first letter, so "
                // CENTRO NORTE " becomes "Centro norte"; a blank name is shown trimmed as is.
                String storeName = kotlin.text.StringsKt.trim((CharSequence) ((StoreData) arrayList3.get(i)).getName().toLowerCase()).toString();
                TextView textView5 = storeHolder.nameView;
                textView5.setText(!kotlin.text.StringsKt.isBlank(storeName) ? kotlin.text.StringsKt.capitalize(storeName.toLowerCase()) : storeName);
                storeHolder.addressView.setText(((StoreData) arrayList3.get(i)).getAddress());
                // The detail line is shown only for a non-null, non-empty detail and hidden
                // otherwise.
                if (((StoreData) arrayList3.get(i)).getDetail() != null) {
                    if (((StoreData) arrayList3.get(i)).getDetail().length() > 0) {
                        storeHolder.detailView.setText(((StoreData) arrayList3.get(i)).getDetail());
                        storeHolder.detailView.setVisibility(0);
                    } else {
                        storeHolder.detailView.setVisibility(8);
                    }
                } else {
                    storeHolder.detailView.setVisibility(8);
                }
                storeHolder.itemView.setOnClickListener(new PositionClickListener(i, 2, this));
                return;
            default:
                CardHolder cardHolder = (CardHolder) holder;
                // Needs a product whose first item has at least one image; otherwise get(0) throws
                // IndexOutOfBoundsException.
                cardHolder.product = (ProductModel) ((List) this.items).get(i);
                cardHolder.titleView.setText("Selecciona las piezas que más representen tu estilo");
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with((Context) this.context).load(((ProductImage) ((BagItem) cardHolder.product.getItems().get(0)).getImages().get(0)).getUrl()).centerCrop()).placeholder(2131231240)).into(cardHolder.imageView);
                cardHolder.likeButton.setOnClickListener(new CardClickListener(this, cardHolder, 0));
                cardHolder.dislikeButton.setOnClickListener(new CardClickListener(this, cardHolder, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is chosen from this.viewType, and the argument i is ignored, so every row of
        // one adapter gets the same layout.
        switch (this.viewType) {
            case 0:
                // CardViewHolder gets its container and title views assigned here, after
                // construction.
                View view = EditTextUtils.inflate(viewGroup, R.layout.item_badge, viewGroup, false);
                CardViewHolder cardViewHolder = new CardViewHolder(view);
                cardViewHolder.container = (ConstraintLayout) view.findViewById(R.id.badge);
                cardViewHolder.titleView = (TextView) view.findViewById(R.id.badgeText);
                return cardViewHolder;
            case 1:
                return new BagItemViewHolder(this, EditTextUtils.inflate(viewGroup, R.layout.fragment_product_bag, viewGroup, false));
            case 2:
                return new ContactHolder(this, EditTextUtils.inflate(viewGroup, R.layout.fragment_product_contact_private, viewGroup, false));
            case 3:
                return new ColorHolder(EditTextUtils.inflate(viewGroup, R.layout.fragment_recycler_item, viewGroup, false));
            case 4:
                return new OrderHolder(EditTextUtils.inflate(viewGroup, R.layout.item_orders, viewGroup, false));
            case 5:
                return new StoreHolder(EditTextUtils.inflate(viewGroup, R.layout.item_stores, viewGroup, false));
            default:
                return new CardHolder(EditTextUtils.inflate(viewGroup, R.layout.std_card_inner, viewGroup, false));
        }
    }

    public RecyclerAdapter() {
        // Kind 4 with all three Object fields left null; items and extra (the NumberFormat) must
        // be set before the list is shown.
        this.viewType = 4;
    }

    /**
     * Takes the kind from the caller, with the list in items, the Context in context and the extra
     * object in extra.
     */
    public RecyclerAdapter(List list, Context context, Object obj, int i) {
        this.viewType = i;
        this.items = list;
        this.context = context;
        this.extra = obj;
    }

    public RecyclerAdapter(ArrayList arrayList, BagActivity bagActivity, BagActivity bagActivity2) {
        // Puts the bag list in context and the first activity in extra, which is what kind 1
        // binding reads; the second activity goes into items.
        this.viewType = 1;
        this.context = arrayList;
        this.extra = bagActivity;
        this.items = bagActivity2;
    }

    public RecyclerAdapter(Context context, ArrayList arrayList, StoreSelectionListener listener) {
        // Kind 5 keeps the selection listener in extra.
        this.viewType = 5;
        this.context = context;
        this.items = arrayList;
        this.extra = listener;
    }
}
