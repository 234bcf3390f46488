package unnamed

import android.content.Context
import com.evmerex.sizebutton.R
import com.evmerex.sizebutton.cache.SizeCache
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client of the size service, the size button's own server (not the store's): whether the button
 * shows for a product, the form's data, and the recommendation for the form's answers. clientId is
 * the shop's id at the service and user the shopper's id there; every request carries the session
 * key the service gave (SizeCache.cacheSK). The server's address is a setting of the app,
 * evmerex_base_url. The calls suspend until the reply arrives and throw ServiceException for any
 * failure.
 */
class SizeService(
    private val clientId: Int,
    context: Context,
    private val user: String
) {

    /** The size service's API. */
    interface Api {
        @GET("sizeadvice/{client}/products/{productId}/display")
        suspend fun getDisplayButton(
            @Path("client") client: Int,
            @Path("productId") productId: String,
            @Query("uid") uid: String,
            @Query("sk") sk: String?
        ): DisplayButtonResponse

        @GET("sizeadvice/{client}/products/{productId}/popup")
        suspend fun getPopupData(
            @Path("client") client: Int,
            @Path("productId") productId: String,
            @Query("uid") uid: String,
            @Query("sk") sk: String?
        ): PopupData

        @POST("sizeadvice/{client}/products/{productId}/recommend")
        suspend fun getRecommendation(
            @Path("client") client: Int,
            @Path("productId") productId: String,
            @Query("uid") uid: String,
            @Query("sk") sk: String?,
            @Body answers: FormAnswers
        ): SizeRecommendation
    }

    private val cache = SizeCache.getInstance(context)
    private val api = apiFor(context.getString(R.string.evmerex_base_url))

    suspend fun getDisplayButton(productId: String): DisplayButtonResponse =
        call { api.getDisplayButton(clientId, productId, user, cache.cacheSK) }

    suspend fun getPopupData(productId: String): PopupData =
        call { api.getPopupData(clientId, productId, user, cache.cacheSK) }

    suspend fun getRecommendation(productId: String, answers: FormAnswers): SizeRecommendation =
        call { api.getRecommendation(clientId, productId, user, cache.cacheSK, answers) }

    /** Runs one request, turning each way it can fail into a ServiceException. */
    private suspend fun <T> call(request: suspend () -> T): T {
        try {
            return request()
        } catch (ex: HttpException) {
            throw ServiceException(errorMessage(ex), ex.code(), ex)
        } catch (ex: IOException) {
            throw ServiceException(ex.message ?: "No reply from the size service", 0, ex)
        } catch (ex: JsonParseException) {
            throw ServiceException(ex.message ?: "Unreadable reply from the size service", 0, ex)
        }
    }

    /** The "message" of the error body the service sent, or the HTTP status line without one. */
    private fun errorMessage(ex: HttpException): String {
        val body = try {
            ex.response()?.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        return try {
            Gson().fromJson(body, JsonObject::class.java)?.get("message")?.asString
        } catch (e: RuntimeException) {
            null
        } ?: "HTTP ${ex.code()} ${ex.message()}"
    }

    companion object {
        /**
         * The shop's id at the size service; the button asks with it (SizeService(28, ...)) and so
         * does the form.
         */
        const val CLIENT_ID = 28

        private var baseUrl: String? = null
        private var shared: Api? = null

        /** One Retrofit service per address, made on first use. */
        @Synchronized
        private fun apiFor(url: String): Api {
            val current = shared
            if (current != null && url == baseUrl) {
                return current
            }
            val api = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
            baseUrl = url
            shared = api
            return api
        }
    }
}
