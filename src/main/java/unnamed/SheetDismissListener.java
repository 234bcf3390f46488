package unnamed;

import android.content.DialogInterface;

/**
 * Closing a product list's size sheet: the adapter may open a sheet again. Each adapter keeps a
 * flag set while a product is fetched for its sheet and while the sheet shows, so that repeated
 * taps open only one (ItemActionClickListener sets it).
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final Object adapter;
    public final int kind;

    public SheetDismissListener(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        release(adapter);
    }

    /** Clears the adapter's sheet flag. */
    public static void release(Object adapter) {
        if (adapter instanceof ProductAdapter) {
            ((ProductAdapter) adapter).loadingMore = false;
        } else if (adapter instanceof ProductSliderAdapter2) {
            ((ProductSliderAdapter2) adapter).hasColorSelection = false;
        } else if (adapter instanceof ProductSliderAdapter) {
            ((ProductSliderAdapter) adapter).initialized = false;
        }
    }
}
