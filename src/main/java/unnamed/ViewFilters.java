package unnamed;

import android.view.View;

import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;

/**
 * The social SDK's filter of views a scan must leave alone: views holding the user's own data
 * (passwords, e-mail addresses, phone numbers and the like).
 */
public final class ViewFilters {

    private ViewFilters() {
    }

    public static boolean isExcluded(View view) {
        return SensitiveUserDataUtils.isSensitiveUserData(view);
    }
}
