package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * The window's insets as a layout reads them: the platform insets and whether they were
 * consumed (impl). topInset is the system bars' top inset (0 before API 30 or without insets).
 */
public final class InsetsState {

    public final WindowInsets insets;
    public final InsetsImpl impl = new InsetsImpl();

    public InsetsState(WindowInsets insets) {
        this.insets = insets;
    }

    public int topInset() {
        if (insets == null || Build.VERSION.SDK_INT < 30) {
            return 0;
        }
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        return bars.top;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsState && Objects.equals(insets, ((InsetsState) other).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
