/*
 * Holds the views of one bag row in a RecyclerView and wires its quantity controls once, at
 * construction. The constructor looks up each view from the row layout, fills a fixed quantity
 * list of 0 to 5 into a dropdown, and attaches focus, item-click and button listeners that are
 * given this holder, so they can reach its public views and fields.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.ck.R;

import java.util.ArrayList;

public final class BagItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView bagQuantity;
    public final Button btnMoveToFav;
    public final Button btnSave;
    public final Button btnCancel;
    public final SessionManager sessionManager;
    public final View cntQuantity;
    /**
     * Left null by the constructor; unlike quantity it gets no starting value.
     */
    public Integer editQuantity;
    public final Button editQuantityBtn;
    public final AutoCompleteTextView itemMenu;
    public final TextInputLayout menu;
    public final TextView minusBtn;
    public final TextView plusBtn;
    public final ImageView productImageView;
    public final TextView productNameTextView;
    public final TextView productPriceTextView;
    public final TextView saleTextView;
    public final TextView quantityTextView;
    public final ConstraintLayout productInfo;
    public final TextView notAvailableTextView;
    /**
     * Starts at 0, the first entry of quantityList, and is not final, so it can change after
     * construction.
     */
    public Integer quantity;
    /**
     * Raw list holding the Integers 0 to 5 in order; it backs the dropdown adapter built below.
     */
    public final ArrayList quantityList;
    /**
     * Null until assigned from outside; the constructor never sets it.
     */
    public BagItem bagItem;
    public final View itemView;
    public final ImageView removeBagItem;
    public final RecyclerAdapter tableRecyclerViewAdapter;

    public BagItemViewHolder(RecyclerAdapter adapter, View itemView) {
        super(itemView);
        // One boxed zero serves both as the starting quantity and as the first dropdown entry.
        Integer zero = 0;
        this.quantity = zero;
        this.quantityList = new ArrayList();
        this.tableRecyclerViewAdapter = adapter;
        this.itemView = itemView;
        this.sessionManager = SessionManager.getInstance();
        this.productImageView = (ImageView) itemView.findViewById(R.id.image);
        this.productNameTextView = (TextView) itemView.findViewById(R.id.product_name);
        this.productPriceTextView = (TextView) itemView.findViewById(R.id.product_price);
        this.saleTextView = (TextView) itemView.findViewById(R.id.selling_price);
        this.quantityTextView = (TextView) itemView.findViewById(R.id.product_quantity);
        this.editQuantityBtn = (Button) itemView.findViewById(R.id.btnEditBag);
        this.btnSave = (Button) itemView.findViewById(R.id.btnSave);
        this.btnCancel = (Button) itemView.findViewById(R.id.btnCancel);
        this.menu = (TextInputLayout) itemView.findViewById(R.id.textinput);
        this.btnMoveToFav = (Button) itemView.findViewById(R.id.btnMoveToFav);
        this.itemMenu = (AutoCompleteTextView) itemView.findViewById(R.id.textinput_4_autocomplete);
        this.productInfo = (ConstraintLayout) itemView.findViewById(R.id.product_info_layout);
        this.notAvailableTextView = (TextView) itemView.findViewById(R.id.product_not_available);
        TextView tvMessageStock = (TextView) itemView.findViewById(R.id.tv_message_stock);
        this.cntQuantity = itemView.findViewById(R.id.ll_quantity_controls);
        this.bagQuantity = (TextView) itemView.findViewById(R.id.tv_quantity_bag);
        this.minusBtn = (TextView) itemView.findViewById(R.id.btn_quantity_minus);
        this.plusBtn = (TextView) itemView.findViewById(R.id.btn_quantity_plus);
        this.removeBagItem = (ImageView) itemView.findViewById(R.id.iv_delete_item);
        this.quantityList.add(zero);
        this.quantityList.add(1);
        this.quantityList.add(2);
        this.quantityList.add(3);
        this.quantityList.add(4);
        this.quantityList.add(5);
        AutoCompleteTextView autocompleteTextView = this.itemMenu;
        // The row adapter's extra object is cast to BagActivity to act as the Context, so any
        // other type there throws ClassCastException when the holder is built; each entry is drawn
        // with the catalogue_item layout.
        autocompleteTextView.setAdapter(new ArrayAdapter(((BagActivity) adapter.extra), R.layout.catalogue_item, this.quantityList));
        // Input type 0 is InputType.TYPE_NULL, so no soft keyboard opens and the field can only be
        // filled by picking a list entry.
        this.itemMenu.setInputType(0);
        this.itemMenu.setOnFocusChangeListener(new QuantityFocusListener(0, this));
        this.itemMenu.setOnItemClickListener(new QuantityItemClickListener(1, this));
        // Both buttons use the BagButtonClickListener class and differ only in the second
        // argument, 0 for edit and 1 for cancel.
        this.editQuantityBtn.setOnClickListener(new BagButtonClickListener(this, 0));
        this.btnCancel.setOnClickListener(new BagButtonClickListener(this, 1));
    }

    @Override
    public final String toString() {
        // Returns the default ViewHolder description followed by a single quote character.
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("'");
        return sb.toString();
    }
}
