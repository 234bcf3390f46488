package unnamed;

import android.view.View;

/**
 * An action run on a view that answers whether it was handled (the accessibility actions of the
 * bottom sheet: MultiTypeHolder moves the sheet to a state).
 */
public interface ViewCommand {

    boolean perform(View view);
}
