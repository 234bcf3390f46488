package unnamed;

import android.view.MenuItem;

/**
 * Told when a bottom-bar item is chosen; false refuses the choice (the item is not selected).
 */
public interface ItemSelectListener {

    boolean onSelected(MenuItem item);
}
