package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.cyvabex.app.Splash.SplashActivity;
import com.cyvabex.ck.R;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

/**
 * Work handed to another thread, told apart by kind:
 * 0 (FindStoreFragment, on the store repository's background executor) asks the store's server
 * for the stores that carry the product (target the StoreRepository, payload the product id) and
 * publishes them in the repository; a failed request publishes an empty list.
 * 15 (MessagingServiceFirebase, on the push service's handler) shows a push service message, a
 * data message whose "title" and "body" are in its data, as a notification that opens
 * SplashActivity with the message's data as extras (target the service, payload the message).
 * 28 (Firebase's event bus) hands an event to one subscriber (target the subscriber's entry,
 * handler to executor; payload the event).
 */
public final class NotifyRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public NotifyRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                loadStoresFor((StoreRepository) target, (String) payload);
                return;
            case 15:
                showServiceMessage((Context) target, (RemoteMessage) payload);
                return;
            case 28:
                ((EventHandler) ((Map.Entry) target).getKey()).handle((Event) payload);
                return;
            default:
                throw new IllegalStateException("No work of kind " + kind);
        }
    }

    /** Runs on the background executor, so the request is made right here (execute, not enqueue). */
    private static void loadStoresFor(StoreRepository repository, String productId) {
        SessionManager session = SessionManager.getInstance();
        JsonObject body = new JsonObject();
        body.addProperty("query", "");
        body.addProperty("productId", productId);
        ArrayList<StoreData> stores = null;
        try {
            Response<ArrayList<StoreData>> response = AppConfig.getInstance().service
                    .searchStores(session.apiKey, session.token, "cyvabex", body).execute();
            if (response.isSuccessful()) {
                stores = response.body();
            }
        } catch (Exception e) {
            Log.w("NotifyRunnable", "Stores of product " + productId + " not loaded", e);
        }
        repository.setStores(stores);
    }

    /**
     * The message's notification id is its message id's hash, so two messages show side by side
     * while a repeat of one replaces it. A message without a title or a body shows nothing.
     */
    private static void showServiceMessage(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        String title = data.get("title");
        String body = data.get("body");
        if (title == null || body == null) {
            return;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        String id = message.getMessageId() != null ? message.getMessageId() : title + body;
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
        // Each message's tap is its own (request code), with its own data as the launcher's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id.hashCode(), intent, flags);
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(id.hashCode(), builder.build());
    }
}
