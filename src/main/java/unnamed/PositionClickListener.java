package unnamed;

import android.view.View;

import java.util.List;

/**
 * A tap on a store of the store locator's list (kind 2): the adapter's StoreSelectionListener
 * (its extra) is told which store the row shows.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final int position;
    public final int kind;
    public final RecyclerAdapter adapter;

    public PositionClickListener(int position, int kind, RecyclerAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        StoreData store = (StoreData) ((List) adapter.items).get(position);
        ((StoreSelectionListener) adapter.extra).onStoreSelected(store);
    }
}
