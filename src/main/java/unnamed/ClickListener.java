package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Landing.LandingActivity;

/**
 * The click listener of LandingActivity: 0 log in and 1 sign up (both get the banner's fileType
 * and url, which those screens show as their background), 2 enter as a guest, 3 the footer link
 * (the privacy policy). The screens it opens are named by class name until they are in the build.
 * (The other screens' listeners of this shape are SignUpMailClickListener,
 * StorePickupClickListener and RefreshSessionClickListener.)
 */
public final class ClickListener implements View.OnClickListener {

    private final LandingActivity activity;
    private final int kind;

    public ClickListener(LandingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (kind) {
            case 0:
                intent.setClassName(activity, "com.cyvabex.app.Login.LoginActivity");
                putBanner(activity, intent);
                break;
            case 1:
                intent.setClassName(activity, "com.cyvabex.app.SignUp.SignUpMailActivity");
                putBanner(activity, intent);
                break;
            case 2:
                activity.analytics2.trackGuest(true);
                intent.setClassName(activity, "com.cyvabex.app.Main.NavigationActivity");
                break;
            default:
                intent.setClassName(activity, "com.cyvabex.app.Landing.PrivacyPolicyActivity");
                break;
        }
        activity.startActivity(intent);
    }

    private static void putBanner(LandingActivity activity, Intent intent) {
        if (activity.mediaData != null && activity.mediaData.getBanners() != null && !activity.mediaData.getBanners().isEmpty()) {
            intent.putExtra("fileType", activity.mediaData.getBanners().get(0).getFileType());
            intent.putExtra("url", activity.mediaData.getBanners().get(0).getUrl());
        }
    }
}
