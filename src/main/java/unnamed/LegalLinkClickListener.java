package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Landing.PrivacyPolicyActivity;
import com.cyvabex.app.Landing.TermsAndConditionsActivity;
import com.cyvabex.app.Main.ui.home.NewsletterActivity;

/**
 * The legal links under the newsletter opt-in: 0 opens the terms and conditions, 1 the privacy
 * policy, over the newsletter screen.
 */
public final class LegalLinkClickListener implements View.OnClickListener {
    public final NewsletterActivity activity;
    public final int kind;

    public LegalLinkClickListener(NewsletterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Class<?> screen = kind == 0 ? TermsAndConditionsActivity.class : PrivacyPolicyActivity.class;
        activity.startActivity(new Intent(activity, screen));
    }
}
