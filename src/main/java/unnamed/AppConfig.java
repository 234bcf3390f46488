package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit service of the store's server. The base URL is a setting of the app: the
 * string resource named after the configuration ("microservicio" -> microservicio_base_url), so a
 * build points it at whichever server it talks to. One instance is kept in instance; MyApplication
 * makes it on start.
 */
public final class AppConfig {

    public static AppConfig instance;

    public final String baseUrl;
    public final VtexStoreService service;

    public AppConfig(Context context, String name) {
        int id = context.getResources().getIdentifier(name + "_base_url", "string", context.getPackageName());
        baseUrl = context.getString(id);
        final Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(ApiCall.FACTORY)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
        service = retrofit.create(VtexStoreService.class);
    }

    public static AppConfig getInstance() {
        return instance;
    }
}
