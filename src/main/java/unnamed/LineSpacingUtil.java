/*
 * Sets a TextView's line height in pixels by adding extra spacing on top of the font's own height.
 * Also holds a shared feature descriptor array with a single entry.
 */
package unnamed;

import android.widget.TextView;
import androidx.core.util.Preconditions;
import com.google.android.gms.common.Feature;

public abstract class LineSpacingUtil {
    public static final Feature MODULE_INSTALL_FEATURE = new Feature("moduleinstall", 7L);
    public static final Feature[] MODULE_INSTALL_FEATURES = {MODULE_INSTALL_FEATURE};

    public static void setLineSpacingPx(TextView textView,
                                        int lineHeightPx) {
        Preconditions.checkArgumentNonnegative(lineHeightPx);
        // The natural line height comes from the font metrics. With a height of 20 and a target of
        // 28, the code adds 8 px of spacing with multiplier 1.0.
        int currentLineHeight = textView.getPaint().getFontMetricsInt(null);
        if (lineHeightPx != currentLineHeight) {
            textView.setLineSpacing(lineHeightPx - currentLineHeight, 1.0f);
        }
    }
}
