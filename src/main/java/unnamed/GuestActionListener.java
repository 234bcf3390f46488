package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.LoginModalActivity;

/**
 * The guest prompt's buttons: kind 0 "register" opens the sign-up (SignUpMailActivity, named by
 * class name until it is in the build), kind 1 "log in" opens LoginModalActivity. The prompt
 * closes and forwards its caller's result request to the screen it opens, so the screen that
 * asked (favourites) learns whether the guest signed in.
 */
public final class GuestActionListener implements View.OnClickListener {

    private final GuestLoginActivity activity;
    private final int kind;

    public GuestActionListener(GuestLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if (kind == 0) {
            intent.setClassName(activity, "com.cyvabex.app.SignUp.SignUpMailActivity");
        } else {
            intent.setClass(activity, LoginModalActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }
}
