package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.cyvabex.ck.R;

import okhttp3.OkHttpClient;

/**
 * The push service's parts, made once for the app (AppHolder keeps them): the environment its
 * work runs in and PushTokenManager, which sends the push token. Its saved tokens live in the
 * "push" preferences; its server is the store's (the microservicio_base_url setting).
 */
public final class AppComponent {

    public final Environment environment;
    public final PushTokenManager pushTokenManager;

    public AppComponent(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        environment = new Environment(handler, context.getString(R.string.microservicio_base_url));
        SharedPreferences preferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        AppConfig2 appConfig2 = new AppConfig2(context.getString(R.string.push_app_code), environment);
        pushTokenManager = new PushTokenManager(new RequestClient(new OkHttpClient(), handler), environment, appConfig2,
                new EcommerceTracker(context), new PreferenceStore(preferences, "sent_push_token"),
                new PreferenceStore(preferences, "push_token"), new PendingQueue(), new PendingQueue(),
                new PushConfig(context.getString(R.string.default_notification_channel_id)), new PushServices(context));
    }
}
