package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the push-token request of LandingActivity (kind 16): the token is logged; a
 * failed request is logged too and the screen goes on without it.
 */
public final class CompletionListener implements OnCompleteListener<String> {

    private final int kind;

    public CompletionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("PushToken", "Fetching the push token failed", task.getException());
            return;
        }
        Log.d("PushToken", "Push token: " + task.getResult());
    }
}
