/*
 * Stand-in (stubs/) for Google Play services' push registration (the instance-ID service behind
 * FirebaseMessaging.getToken()), which can't run here: on a device Play services asks Google's
 * servers for the install's registration token and Firebase hands it to the app. This stand-in
 * makes the install's token itself, once, keeps it in the app's preferences and hands it out at
 * once; Firebase reaches it as the optional FirebaseInstanceIdInternal component (the manifest's
 * ComponentDiscoveryService names PushRegistration.Registrar), the hook Firebase Messaging asks
 * before its own Play-services request.
 */
package stubs.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class PushRegistration implements FirebaseInstanceIdInternal {

    private final SharedPreferences preferences;
    private final List<NewTokenListener> listeners = new ArrayList<>();

    PushRegistration(Context context) {
        preferences = context.getSharedPreferences("push_registration", Context.MODE_PRIVATE);
    }

    /** The install's id, made with its first token. */
    @Override
    public String getId() {
        getToken();
        return preferences.getString("id", "");
    }

    /** The install's token; the first call makes it and tells the listeners (Firebase Messaging passes it on to the app's onNewToken). */
    @Override
    public synchronized String getToken() {
        String token = preferences.getString("token", null);
        if (token == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            token = id.substring(0, 11) + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("id", id.substring(0, 11)).putString("token", token).commit();
            for (NewTokenListener listener : listeners) {
                listener.onNewToken(token);
            }
        }
        return token;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    /** The token is given up; the next request makes a new one. */
    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        preferences.edit().remove("token").commit();
    }

    @Override
    public synchronized void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }

    /** Registers the stand-in with Firebase, as Play services' instance-ID library registers itself. */
    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                    .add(Dependency.required(Context.class))
                    .factory(container -> new PushRegistration(container.get(Context.class)))
                    .build());
        }
    }
}
