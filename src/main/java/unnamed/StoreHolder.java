package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.ck.R;

/**
 * One store of the store locator's list (RecyclerAdapter, stores): its icon, label (such as
 * "Favorita"), name, address and opening details.
 */
public final class StoreHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final TextView labelView;
    public final TextView nameView;
    public final TextView addressView;
    public final TextView detailView;

    public StoreHolder(View view) {
        super(view);
        this.iconView = (ImageView) view.findViewById(R.id.store_icon);
        this.labelView = (TextView) view.findViewById(R.id.store_label);
        this.nameView = (TextView) view.findViewById(R.id.store_name);
        this.addressView = (TextView) view.findViewById(R.id.store_address);
        this.detailView = (TextView) view.findViewById(R.id.store_detail);
    }
}
