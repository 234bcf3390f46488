/*
 * Lets Retrofit service methods return ApiCall instead of a plain Call. Retrofit asks FACTORY
 * about each method's return type; for ApiCall<T> it names T as the body type and wraps each Call
 * that Retrofit builds in a Wrapper, together with Retrofit's callback executor. The Wrapper
 * passes every operation to the inner call, but enqueue posts both outcomes through that executor
 * and reports the Wrapper itself as the call.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The call type that VtexStoreService's methods return: a retrofit2.Call under the name the code
 * uses. Retrofit only makes plain Calls, so FACTORY (added to the Retrofit builder in AppConfig)
 * wraps each one.
 */
public interface ApiCall<T> extends Call<T> {

    CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so Retrofit
            // tries its other adapter factories.
            if (getRawType(returnType) != ApiCall.class) {
                return null;
            }
            // For a method returning ApiCall<Cart> this gives Cart, the type the converter parses
            // the body into; the return type must carry its type argument for this cast to hold.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            final Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new Wrapper<>(call, executor);
                }
            };
        }
    };

    @Override
    ApiCall<T> clone();

    /**
     * Hands every method on to the Call that Retrofit made; enqueue delivers the outcome through
     * Retrofit's callback executor, as Retrofit's own Calls do.
     */
    final class Wrapper<T> implements ApiCall<T> {
        private final Call<T> call;
        private final Executor executor;

        Wrapper(Call<T> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    // Passing Wrapper.this rather than c means the callback sees the ApiCall it
                    // enqueued, so a clone or cancel acts on the wrapper.
                    executor.execute(() -> callback.onResponse(Wrapper.this, response));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    executor.execute(() -> callback.onFailure(Wrapper.this, t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public ApiCall<T> clone() {
            // A Retrofit call runs only once, so a retry needs a fresh inner call, wrapped again
            // with the same executor.
            return new Wrapper<>(call.clone(), executor);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
