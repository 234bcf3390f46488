package unnamed;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a request in the background and reports its outcome to an ApiCallback under the caller's
 * tag. The Retrofit instance of AppConfig delivers the result on the main thread.
 */
public final class ApiCallUtil {

    /**
     * Raised when the user is signed out because the session could not be renewed
     * (RefreshSessionActivity's back); nothing reads it back yet.
     */
    public static volatile boolean logoutRequested;

    private ApiCallUtil() {
    }

    public static <T> void enqueue(Call<T> call, final String api, final String method, final ApiCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.success(api, method, response);
                    return;
                }
                String error = "";
                try {
                    if (response.errorBody() != null) {
                        error = response.errorBody().string();
                    }
                } catch (IOException e) {
                    error = String.valueOf(e.getMessage());
                }
                callback.error(api, method, response, error);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.failure(api, method, String.valueOf(t.getMessage()));
            }
        });
    }
}
