package unnamed;

import retrofit2.Call;

/**
 * Sends a store request: the reply goes to receiver (an ApiCallback) tagged with api and method,
 * as ApiCallUtil.enqueue does.
 */
public final class ApiExecutor {

    private ApiExecutor() {
    }

    public static <T> void execute(Call<T> call, String api, String method, ApiCallback receiver) {
        ApiCallUtil.enqueue(call, api, method, receiver);
    }
}
