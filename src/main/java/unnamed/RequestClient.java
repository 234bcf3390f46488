package unnamed;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the push service's requests (HttpRequest) off the main thread and tells the listener how
 * each ended, on the handler: null for a 2xx reply, an IOException for no reply or another status.
 */
public final class RequestClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final Handler handler;

    public RequestClient(OkHttpClient client, Handler handler) {
        this.client = client;
        this.handler = handler;
    }

    public void send(HttpRequest request, final ChatListenerHandler listener) {
        String json = request.bodyJson();
        RequestBody body = json == null ? null : RequestBody.create(json, JSON);
        // OkHttp wants a body for PUT and POST: an empty JSON object stands in for none.
        if (body == null && (request.method == HttpRequest.PUT || request.method == HttpRequest.POST)) {
            body = RequestBody.create("{}", JSON);
        }
        Request httpRequest = new Request.Builder().url(request.url).method(request.methodName(), body).build();
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                response.close();
                report(listener, response.isSuccessful() ? null : new IOException("HTTP " + code));
            }
        });
    }

    private void report(final ChatListenerHandler listener, final Throwable error) {
        if (listener != null) {
            handler.post(() -> listener.onCompleted(error));
        }
    }
}
