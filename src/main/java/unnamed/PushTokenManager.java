/*
 * Keeps the push token in sync with the push backend and reports push clicks. setToken always
 * stores the token as current, but sends it, with method code 3, only when it differs from the
 * saved token; otherwise it posts message 10 to the environment's handler. unregister drops the
 * saved token and sends a method-code-4 request to the same push-token URL. flushPending replays
 * queued calls through the application and then records that application on the queue.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.cyvabex.app.MyApplication;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class PushTokenManager implements PushEventListener {
    public final AppConfig2 appInfo;
    public final EcommerceTracker analytics;
    public final PreferenceStore currentToken;
    public final RequestClient mainHandler;
    public final Environment pendingQueue;
    public final PendingQueue requestQueue;
    public final PreferenceStore savedToken;

    public PushTokenManager(RequestClient requestClient, Environment environment, AppConfig2 appConfig2, EcommerceTracker analytics, PreferenceStore preferenceStore, PreferenceStore preferenceStore2, PendingQueue pendingQueue, PendingQueue pendingQueue2, PushConfig pushConfig, PushServices pushServices) {
        // Each getClass() call throws NullPointerException on a null argument, so construction
        // fails fast. The last three arguments are checked but not kept.
        requestClient.getClass();
        this.mainHandler = requestClient;
        environment.getClass();
        this.pendingQueue = environment;
        appConfig2.getClass();
        this.appInfo = appConfig2;
        analytics.getClass();
        this.analytics = analytics;
        preferenceStore.getClass();
        this.savedToken = preferenceStore;
        preferenceStore2.getClass();
        this.currentToken = preferenceStore2;
        pendingQueue.getClass();
        this.requestQueue = pendingQueue;
        pendingQueue2.getClass();
        pushConfig.getClass();
        pushServices.getClass();
    }

    /** The app's one manager (AppHolder makes it with the push service's other parts). */
    public static PushTokenManager getInstance() {
        return ((AppComponent) AppHolder.get()).pushTokenManager;
    }

    /**
     * A new push token from Firebase (MessagingServiceFirebase.onNewToken): it goes to the push
     * service (setToken, only when it changed) and to the store's server with the signed-in user,
     * if any, and the device ("registerNotificationTokens"), as the main screen registers it.
     */
    public final void sendRegistrationToServer(String token) {
        // setToken runs first, so a null token throws there before any body is built, and the push
        // backend is synced before the server call.
        setToken(token);
        SessionManager session = SessionManager.getInstance();
        JsonObject body = new JsonObject();
        UserSession user = session.user;
        // A signed-out session sends only the token and device fields, with no userId or
        // documentId.
        if (user != null) {
            body.addProperty("userId", user.getUserId());
            body.addProperty("documentId", user.getDocumentId());
        }
        body.addProperty("token", token);
        body.addProperty("environment", "prod");
        JsonObject deviceInfo = new JsonObject();
        deviceInfo.addProperty("os", "android");
        deviceInfo.addProperty("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        // Brand and model joined by a space, so two devices of the same model send the same
        // deviceId.
        deviceInfo.addProperty("deviceId", Build.BRAND + " " + Build.MODEL);
        body.add("deviceInfo", deviceInfo);
        ApiCallUtil.enqueue(AppConfig.getInstance().service.registerFcmUser(session.apiKey, session.token, "cyvabex",
                new JsonRequestBody(body.toString())), "mainAPI", "registerNotificationTokens", new ApiCallback() {
            @Override
            public void success(String api, String method, Object response) {
                Log.d("PushTokenManager", "Push token registered");
            }

            @Override
            public void error(String api, String method, Object response, String error) {
                Log.w("PushTokenManager", "Push token not registered: " + error);
            }

            @Override
            public void failure(String api, String method, String error) {
                Log.w("PushTokenManager", "Push token not registered: " + error);
            }
        });
    }

    @Override
    public final void unregister(ChatListenerHandler chatListenerHandler) {
        AppConfig2 appConfig2 = this.appInfo;
        String appId = appConfig2.getAppId();
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder(appConfig2.info.host, appConfig2.info.path);
        // Built from the environment's base URL, the app id path and the push-token suffix, the
        // same URL that setToken uses.
        httpRequestBuilder.url = EditTextUtils.join(appConfig2.environment.getBaseUrl(), EditTextUtils.join("/v3/apps/", appId, "/client"), "/push-token");
        httpRequestBuilder.method = 4;
        HttpRequest build = httpRequestBuilder.build();
        // The saved token is removed before the request is sent, so it is gone whatever the
        // request's outcome.
        this.savedToken.remove();
        this.mainHandler.send(build, chatListenerHandler);
    }

    @Override
    public final void flushPending(MyApplication myApplication) {
        PendingQueue pendingQueue = this.requestQueue;
        ArrayList arrayList = pendingQueue.items;
        Iterator it = arrayList.iterator();
        // Each queued call is dispatched in list order with its stored context, name and data.
        while (it.hasNext()) {
            PendingCall pendingCall = (PendingCall) it.next();
            myApplication.dispatchEvent((Context) pendingCall.context, (String) pendingCall.name, (JSONObject) pendingCall.data);
        }
        // Cleared only after every entry is dispatched. An exception from dispatchEvent leaves the
        // whole list queued, including entries already sent.
        arrayList.clear();
        pendingQueue.application = myApplication;
    }

    @Override
    public final void setToken(String str) {
        str.getClass();
        // Stored on every call, even when unchanged.
        this.currentToken.set(str);
        if (!ObjectUtils.areEqual(this.savedToken.get(), str)) {
            AppConfig2 appConfig2 = this.appInfo;
            appConfig2.getClass();
            String appId = appConfig2.getAppId();
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder(appConfig2.info.host, appConfig2.info.path);
            httpRequestBuilder.url = EditTextUtils.join(appConfig2.environment.getBaseUrl(), EditTextUtils.join("/v3/apps/", appId, "/client"), "/push-token");
            httpRequestBuilder.method = 3;
            httpRequestBuilder.body = MapUtils.mapOf(new KeyValue("pushToken", str));
            HttpRequest build = httpRequestBuilder.build();
            TokenResponseHandler tokenResponseHandler = new TokenResponseHandler(1, this, str);
            this.mainHandler.send(build, tokenResponseHandler);
            return;
        }
        // For an unchanged token no request is made; message 10 is posted instead, as
        // onPushClicked does for a null id.
        MessageWhat messageWhat = new MessageWhat(10);
        Environment environment = this.pendingQueue;
        environment.getClass();
        environment.handler.post(messageWhat);
    }

    @Override
    public final void onPushClicked(String str) {
        // A non-null id is tracked as push:click with the id as sid and origin main; a null id
        // skips tracking.
        if (str != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("sid", str);
            hashMap.put("origin", "main");
            this.analytics.track("push:click", hashMap, null);
            return;
        }
        MessageWhat messageWhat = new MessageWhat(10);
        Environment environment = this.pendingQueue;
        environment.getClass();
        environment.handler.post(messageWhat);
    }
}
