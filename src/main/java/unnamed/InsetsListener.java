package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps a screen's content clear of the system bars on API 30 and later, where BaseActivity lets
 * the window draw behind them: the content view is padded by the bars' insets.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        View content = view.findViewById(android.R.id.content);
        if (content != null) {
            content.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        }
        return insets;
    }
}
