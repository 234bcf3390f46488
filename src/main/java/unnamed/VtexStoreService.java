/*
 * Declares the store backend's HTTP endpoints as a Retrofit service interface. Retrofit builds an
 * implementation in which each method turns its arguments into one request and returns an ApiCall
 * for the decoded reply. Most routes begin with the caller-supplied version/storeKey/supplier
 * prefix; a smaller group fixes the version or other segments in the template and takes only some
 * of those values. Path values marked encoded are inserted with '/' and '%' left as given, so the
 * caller owns their escaping. The methods keep no state and need no call order; the order-form
 * methods take an orderFormId path value, except createOrderForm.
 */
package unnamed;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method returns ApiCall, so the Retrofit instance that creates this service must have a
 * call adapter registered for that type. Bodies such as JsonObject and the request classes become
 * request bodies through whatever converter that instance uses.
 */
public interface VtexStoreService {

    /**
     * Unlike most routes, the storeKey and vtex values here are not marked encoded, so Retrofit
     * escapes '/' and '%' in them. The first argument is sent as the Content-Type header, which
     * Retrofit also applies as the body's media type; a null value leaves the header out.
     */
    @POST("v1/{storeKey}/{vtex}/logistics/deliveryinfo")
    ApiCall<ApiResponse> getDeliveryInfo(
        @Header("Content-Type") String CONTENT_TYPE,
        @Path("storeKey") String STORE_KEY,
        @Path("vtex") String VTEX,
        @Body DeliveryInfoRequest body
    );

    /**
     * Posts the typed OrderFormTransactionRequest to the transaction route of the order form named
     * by orderFormId, and decodes the reply as a Cart like the other order-form calls.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/transaction")
    ApiCall<Cart> createOrderFormTransaction(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body OrderFormTransactionRequest body
    );

    /**
     * A GET with no body or query: the three prefix values alone select the banner. The newsletter
     * and popup banner calls use the same route shape and also decode BannerData.
     */
    @GET("{version}/{storeKey}/{supplier}/banner/authenticate")
    ApiCall<BannerData> getAuthenticateBanner(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Posts a ReviewsRequest. calculateAverageReviewByProduct takes the same body type on a
     * sibling route, so one request object can feed both the review page and the average.
     */
    @POST("{version}/{storeKey}/{supplier}/reviews/reviewsbyproduct")
    ApiCall<ReviewPage> getReviewsByProduct(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body ReviewsRequest body
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL carries, and 'v1' and 'vtex' are fixed. The Object result type leaves the reply's
     * shape to the converter.
     */
    @GET("/v1/{storeKey}/vtex/logistics/settings-o3")
    ApiCall<Object> getSettingsO3(
        @Path(value = "storeKey", encoded = true) String STORE_KEY
    );

    /**
     * Same prefix-only GET shape as the authenticate banner; only the final segment differs.
     */
    @GET("{version}/{storeKey}/{supplier}/banner/newsletter")
    ApiCall<BannerData> getNewsletterBanner(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Uses the lowercase 'authorization' segment, while authenticateWithAccessKey and startLogin
     * use 'Authorization'. Each template's letter case is sent exactly as written.
     */
    @POST("{version}/{storeKey}/{supplier}/authorization/startauthentication")
    ApiCall<AuthenticationResponse> startAuthentication(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body AuthenticationRequest body
    );

    /**
     * Fixed 'v1' and 'vtex' segments with the store key as the only input; this method passes no
     * user identifier in the path or the body.
     */
    @GET("v1/{storeKey}/vtex/user/security/coupons")
    ApiCall<CouponResponse> getUserCoupons(
        @Path(value = "storeKey", encoded = true) String STORE_KEY
    );

    /**
     * Takes the same ReviewsRequest as getReviewsByProduct but decodes a single ReviewAverage
     * instead of a page of reviews.
     */
    @POST("{version}/{storeKey}/{supplier}/reviews/calculateaveragebyproduct")
    ApiCall<ReviewAverage> calculateAverageReviewByProduct(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body ReviewsRequest body
    );

    /**
     * The body is an untyped JsonObject, so the caller builds its fields by hand and nothing here
     * checks them. The reply is a product list like the other product lookups.
     */
    @POST("{version}/{storeKey}/{supplier}/products/completethelook")
    ApiCall<List<ProductModel>> getCompleteTheLookProducts(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Listing orders is a POST whose JsonObject body carries the caller's fields. getOrderById
     * extends the same 'orders/orders' path with an order id.
     */
    @POST("{version}/{storeKey}/{supplier}/orders/orders")
    ApiCall<OrdersResponse> listOrders(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Posts a WishlistRequest. deleteWishlist and getWishlistByDocumentId reuse this request type,
     * while updateWishlist uses PUT with WishlistUpdateRequest.
     */
    @POST("{version}/{storeKey}/{supplier}/wishlist/new")
    ApiCall<WishlistResponse> createWishlist(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body WishlistRequest body
    );

    /**
     * The search text becomes one path segment and is marked encoded, so '/' and '%' in it pass
     * through unescaped. For example, a text of 'a/b' is sent as the two segments 'a' and 'b', so
     * callers escape such characters first.
     */
    @GET("{version}/{storeKey}/{supplier}/products/search/{search}")
    ApiCall<List<ProductModel>> searchProductsByText(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "search", encoded = true) String SEARCH
    );

    /**
     * Attaches a ClientProfile to the order form named by orderFormId; like the other attachment
     * calls, it answers with the updated Cart.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/clientprofiledata")
    ApiCall<Cart> setClientProfileData(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body ClientProfile body
    );

    /**
     * One of a family of help-page GETs that differ only in the last segment and all decode
     * HtmlContentResponse. A new page follows the same shape with its own segment.
     */
    @GET("{version}/{storeKey}/{supplier}/help/privacidad")
    ApiCall<HtmlContentResponse> getPrivacyHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Takes only the prefix values; no user or order id is part of this request.
     */
    @GET("{version}/{storeKey}/{supplier}/homepage/ordersinprogress")
    ApiCall<OrdersInProgressResponse> getOrdersInProgress(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * The version segment is fixed at 'v1.2' rather than taken from the caller. The link value
     * goes into the 'link' query parameter, which Retrofit escapes, and a null link drops the
     * parameter.
     */
    @GET("v1.2/{storeKey}/vtex/products/link-text")
    ApiCall<LinkTextResponse> getLinkText(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Query(value = "link") String LINK
    );

    /**
     * Deletion is a POST with a WishlistRequest body rather than an HTTP DELETE. The Object result
     * type leaves the reply's shape to the converter.
     */
    @POST("{version}/{storeKey}/{supplier}/wishlist/delete")
    ApiCall<Object> deleteWishlist(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body WishlistRequest body
    );

    /**
     * Reads addresses through POST so that the JsonRequestBody can carry the lookup data. The same
     * 'address/security' family also has new, update (PUT) and delete routes.
     */
    @POST("{version}/{storeKey}/{supplier}/address/security/get")
    ApiCall<List<AddressRecord>> getAddresses(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonRequestBody body
    );

    /**
     * Adds items with an OrderItemsRequest. updateOrderFormItems posts the same type to
     * '/items/update', so only the route tells the two operations apart.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items")
    ApiCall<Cart> addOrderFormItems(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body OrderItemsRequest body
    );

    /**
     * A help page with the same prefix-only shape as getPrivacyHelp.
     */
    @GET("{version}/{storeKey}/{supplier}/help/preguntasfrecuentes")
    ApiCall<HtmlContentResponse> getFaqHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Fixes the version at 'v1' but keeps supplier as a caller value, unlike the cyvabex routes,
     * which fix both segments.
     */
    @POST("v1/{storeKey}/{supplier}/appreview/new")
    ApiCall<AppReviewResponse> createAppReview(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body AppReviewRequest body
    );

    /**
     * A help page; only the last segment differs from its siblings.
     */
    @GET("{version}/{storeKey}/{supplier}/help/facturacion")
    ApiCall<HtmlContentResponse> getBillingHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Decodes a bare JSON list as List<Coupon>, unlike getUserCoupons, which decodes a
     * CouponResponse from a fixed-prefix route.
     */
    @GET("{version}/{storeKey}/{supplier}/coupons/getall")
    ApiCall<List<Coupon>> getAllCoupons(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * The relative path has no prefix segments, so it resolves directly under the base URL. The
     * authorization value travels in the 'w-api-authorization' header and is left out when null.
     */
    @POST("validateversion")
    ApiCall<VersionResponse> validateVersion(
        @Header("w-api-authorization") String AUTHORIZATION,
        @Body JsonObject body
    );

    /**
     * A help page in the same family as getPrivacyHelp.
     */
    @GET("{version}/{storeKey}/{supplier}/help/devoluciones")
    ApiCall<HtmlContentResponse> getReturnsHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Fixed "v1" and "cyvabex" segments; only the store key varies.
     */
    @GET("v1/{storeKey}/cyvabex/modal/type/change-password")
    ApiCall<ChangePasswordModalResponse> getChangePasswordModal(
        @Path(value = "storeKey", encoded = true) String STORE_KEY
    );

    /**
     * Posts a LoginRequest and decodes an AuthResult. startLogin posts the same LoginRequest type
     * to another route but returns an untyped Object.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/signin")
    ApiCall<AuthResult> signIn(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body LoginRequest body
    );

    /**
     * Reads an order form as a Cart. The mutating order-form calls return the same Cart type, so
     * their replies have the same shape as this one.
     */
    @GET("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}")
    ApiCall<Cart> getOrderForm(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID
    );

    @GET("{version}/{environment}/{storeKey}/{supplier}/HomePage/layout")
    ApiCall<HomeBannerResponse> getHomePageLayout(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "environment", encoded = true) String ENVIRONMENT,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "storeKey", encoded = true) String STORE_KEY
    );

    /**
     * Uses PUT, unlike the POST used by most writes here. The Object result type leaves the
     * reply's shape to the converter.
     */
    @PUT("{version}/{storeKey}/{supplier}/user/security/update")
    ApiCall<Object> updateUserSecurity(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonRequestBody body
    );

    /**
     * Same body type as addOrderFormItems; only the '/update' suffix differs.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items/update")
    ApiCall<Cart> updateOrderFormItems(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body OrderItemsRequest body
    );

    /**
     * Posts an InvoiceRequest to 'facturar-compra' under the order form. getSatCatalogs reads from
     * a sub-path of this same route.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/facturar-compra")
    ApiCall<Object> invoiceOrder(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body InvoiceRequest body
    );

    /**
     * A prefix-only GET decoded as PromotionsResponse; this request carries no filter.
     */
    @GET("{version}/{storeKey}/{supplier}/promotions/all")
    ApiCall<PromotionsResponse> getAllPromotions(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Takes the same ResetPasswordRequest as resetPasswordWithPassword. The route suffix,
     * 'withaccesskey' or 'withpassword', is the only difference between the two calls.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/resetpassword/withaccesskey")
    ApiCall<ResetPasswordResponse> resetPasswordWithAccessKey(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body ResetPasswordRequest body
    );

    /**
     * A lookup by a single id still decodes a List<ProductModel>, so callers handle an empty or
     * multi-element list rather than a single object.
     */
    @GET("{version}/{storeKey}/{supplier}/products/byid/{productId}")
    ApiCall<List<ProductModel>> getProductById(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "productId", encoded = true) String PRODUCT_ID
    );

    /**
     * The email goes into the 'email' query parameter, which Retrofit escapes; a null email
     * removes the parameter entirely.
     */
    @GET("{version}/{storeKey}/{supplier}/checkout/profiles")
    ApiCall<BuyerProfile> getCheckoutProfiles(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Query(value = "email") String EMAIL
    );

    /**
     * Structured search posts a SearchQuery body, while searchProductsByText puts free text in the
     * path; both decode the same product-list type.
     */
    @POST("{version}/{storeKey}/{supplier}/products/search")
    ApiCall<List<ProductModel>> searchProducts(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body SearchQuery body
    );

    /**
     * The template appends the literal '-01' to the orderGroup segment, so an orderGroup of
     * '12345' yields '.../checkout/12345-01'. Passing a value that already ends in '-01' would
     * produce '12345-01-01'.
     */
    @GET("v1/{storeKey}/vtex/oxxospin/checkout/{orderGroup}-01")
    ApiCall<OxxoResponse> getOxxoSpinCheckout(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "orderGroup", encoded = true) String ORDER_GROUP
    );

    /**
     * Needs the same orderFormId as invoiceOrder, whose route it extends with 'catalogos-sat'.
     */
    @GET("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/facturar-compra/catalogos-sat")
    ApiCall<CfdiResponse> getSatCatalogs(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID
    );

    /**
     * Reuses UserCheckRequest, the body also sent to checkUserExists, and decodes a list of
     * ProductEvent; getWishlistByDocumentId returns a single ProductEvent instead.
     */
    @POST("{version}/{storeKey}/{supplier}/wishlist/byemail")
    ApiCall<List<ProductEvent>> getWishlistByEmail(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body UserCheckRequest body
    );

    /**
     * A help page in the same family as getPrivacyHelp.
     */
    @GET("{version}/{storeKey}/{supplier}/help/acercadenosotros")
    ApiCall<HtmlContentResponse> getAboutUsHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Creation answers with ErrorResult rather than an address, so the new address itself is not
     * part of the decoded reply.
     */
    @POST("{version}/{storeKey}/{supplier}/address/security/new")
    ApiCall<ErrorResult> createAddress(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonRequestBody body
    );

    /**
     * A cyvabex route with a fixed version and only the store key in the path. The
     * client-metadata-id header carries the caller's value and is left out when null.
     */
    @POST("v1/{storeKey}/cyvabex/paypalrt/create-order")
    ApiCall<PaypalOrderResponse> createPaypalOrder(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Header("client-metadata-id") String CLIENT_METADATA_ID,
        @Body PaypalOrderRequest body
    );

    /**
     * The environment segment sits after 'fcm' here, and the parameter order matches the URL
     * order: version, storeKey, supplier, environment.
     */
    @GET("{version}/{storeKey}/{supplier}/fcm/{environment}/topics/subscriptions/android")
    ApiCall<TopicSubscriptionsResponse> getAndroidTopicSubscriptions(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "environment", encoded = true) String ENVIRONMENT
    );

    /**
     * Reads agreements through POST with a BillingAgreementsRequest body; getAgreementTokens posts
     * the same body type to a different route.
     */
    @POST("v1/{storeKey}/cyvabex/paypalrt/vtex/get-billing-agreements")
    ApiCall<BillingAgreementsResponse> getPaypalBillingAgreements(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Body BillingAgreementsRequest body
    );

    /**
     * Uses the capitalized 'Legal' segment instead of 'help', but decodes the same
     * HtmlContentResponse as the help pages.
     */
    @GET("{version}/{storeKey}/{supplier}/Legal/Responsabilidadsocial")
    ApiCall<HtmlContentResponse> getSocialResponsibilityLegal(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Shares the 'products/<kind>/{productId}' shape with the similars and accesories routes; only
     * the kind segment differs.
     */
    @GET("{version}/{storeKey}/{supplier}/products/suggestions/{productId}")
    ApiCall<List<ProductModel>> getProductSuggestions(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "productId", encoded = true) String PRODUCT_ID
    );

    /**
     * Decodes the same AuthResult as signIn, so the sign-up and sign-in replies share one shape.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/signup")
    ApiCall<AuthResult> signUp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body SignUpRequest body
    );

    /**
     * The environment segment follows 'catalogo' and, like the prefix values, is marked encoded.
     */
    @GET("{version}/{storeKey}/{supplier}/catalogo/{environment}/initials")
    ApiCall<CatalogueResponse> getCatalogInitials(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "environment", encoded = true) String ENVIRONMENT
    );

    /**
     * A POST to the same 'billing-agreements' path that receives the DELETE declared below; the
     * HTTP method alone separates creating from deleting.
     */
    @POST("v1/{storeKey}/cyvabex/paypalrt/vtex/billing-agreements")
    ApiCall<BillingAgreementsResponse> createPaypalBillingAgreement(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Body JsonObject body
    );

    /**
     * The only order-form call without an orderFormId. The caller builds the JsonObject body, and
     * the reply is a Cart like the replies of the calls that take an id.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform")
    ApiCall<Cart> createOrderForm(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Uses POST so the facet request travels in a FacetsRequest body instead of the URL.
     */
    @POST("{version}/{storeKey}/{supplier}/category/facets")
    ApiCall<FacetData> getCategoryFacets(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body FacetsRequest body
    );

    /**
     * Registers through a JsonRequestBody; deleteFcmToken sends a DELETE to the sibling
     * 'fcm/token' route.
     */
    @POST("{version}/{storeKey}/{supplier}/fcm/user")
    ApiCall<Object> registerFcmUser(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonRequestBody body
    );

    /**
     * The tokenBA value is placed in the path as given. Because it is marked encoded, a '/' in the
     * token would split it into two segments.
     */
    @POST("v1/{storeKey}/cyvabex/paypalrt/billing-agreements/{tokenBA}/agreement")
    ApiCall<BillingAgreementResponse> getBillingAgreement(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "tokenBA", encoded = true) String TOKEN_B_A,
        @Body JsonObject body
    );

    /**
     * A help page in the same family as getPrivacyHelp.
     */
    @GET("{version}/{storeKey}/{supplier}/help/terminosycondiciones")
    ApiCall<HtmlContentResponse> getTermsHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Unlike the other product lookups, this decodes one ProductBySkuResponse rather than a
     * List<ProductModel>.
     */
    @POST("{version}/{storeKey}/{supplier}/products/findbysku")
    ApiCall<ProductBySkuResponse> findProductBySku(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * The leading slash resolves this path from the host root, with no store key or version, so
     * the body is the only input.
     */
    @POST("/GetSettingsRemoveO3")
    ApiCall<Object> removeSettingsO3(
        @Body RemoveSettingsRequest body
    );

    /**
     * Posts a free-form JsonObject, unlike the typed ReviewsRequest used for reading reviews.
     */
    @POST("{version}/{storeKey}/{supplier}/reviews/add")
    ApiCall<Object> addReview(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Two caller-chosen segments follow the prefix, orderFormId and then giftId, and '/' and '%'
     * in either are left unescaped.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/selectable-gifts/{giftId}")
    ApiCall<Cart> addSelectableGift(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Path(value = "giftId", encoded = true) String GIFT_ID,
        @Body JsonObject body
    );

    @HTTP(method = "DELETE", path = "v1/{storeKey}/cyvabex/paypalrt/vtex/billing-agreements", hasBody = true)
    ApiCall<DeleteTokenResponse> deletePaypalBillingAgreement(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Body JsonObject body
    );

    /**
     * The scope value fills the last segment of the topics route and is marked encoded like the
     * prefix.
     */
    @GET("{version}/{storeKey}/{supplier}/zendesk/ctg/temas/formtype/{scope}")
    ApiCall<ZenDeskTopicsResponse> getZendeskFormType(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "scope", encoded = true) String SCOPE
    );

    /**
     * Sends an AccessKeyRequest under the capitalized 'Authorization' segment and decodes
     * ErrorResult, the same reply type as sendAccessKey.
     */
    @POST("{version}/{storeKey}/{supplier}/Authorization/AuthenticateWithAccessKey")
    ApiCall<ErrorResult> authenticateWithAccessKey(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body AccessKeyRequest body
    );

    /**
     * Returns a single ProductEvent, whereas getWishlistByEmail returns a list.
     */
    @POST("{version}/{storeKey}/{supplier}/wishlist/bydocumentid")
    ApiCall<ProductEvent> getWishlistByDocumentId(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body WishlistRequest body
    );

    /**
     * An attachment route with a free-form JsonObject body; the client-profile and shipping
     * attachments, and one of the two payment-data methods, use typed bodies instead.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/marketingdata")
    ApiCall<Cart> setMarketingData(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body JsonObject body
    );

    /**
     * Fixes both the version 'v1.1' and the 'lightsoft' segment, so only the store key varies.
     */
    @GET("v1.1/{storeKey}/lightsoft/homepage/counter")
    ApiCall<CounterResponse> getCounter(
        @Path(value = "storeKey", encoded = true) String STORE_KEY
    );

    /**
     * Same URL and method as updatePaymentData. This one takes a JsonObject and the other a
     * PaymentDataRequest, so callers choose by the body they hold.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/paymentdata")
    ApiCall<Cart> setPaymentData(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body JsonObject body
    );

    /**
     * The capitalized 'Authorization/StartLogin' segments are sent exactly as written, and the
     * Object result leaves the reply's shape to the converter.
     */
    @POST("{version}/{storeKey}/{supplier}/Authorization/StartLogin")
    ApiCall<Object> startLogin(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body LoginRequest body
    );

    /**
     * Combines a root-relative path with path values that are not marked encoded: Retrofit escapes
     * '/' and '%' in storeKey and vtex, and the template's trailing '/' stays in the request path.
     */
    @POST("/v1/{storeKey}/{vtex}/authentication/cancelarusuario/")
    ApiCall<DeleteUserResponse> cancelUser(
        @Path("storeKey") String STORE_KEY,
        @Path("vtex") String VTEX,
        @Body JsonObject body
    );

    /**
     * Returns a list, so one barcode may map to zero, one or several products.
     */
    @POST("{version}/{storeKey}/{supplier}/products/findByBarCode")
    ApiCall<List<ProductModel>> findProductsByBarCode(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Saves the answers in an AnswerStore body; getStyle reads a style back by userId.
     */
    @POST("{version}/{storeKey}/{supplier}/quiz/savestyle")
    ApiCall<ErrorResult> saveStyle(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body AnswerStore body
    );

    /**
     * Posts a SecurityCodeRequest, and the decoded ErrorResult carries the outcome.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/sendaccesskey")
    ApiCall<ErrorResult> sendAccessKey(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body SecurityCodeRequest body
    );

    /**
     * A prefix-only GET under the lowercase 'catalogo' segment.
     */
    @GET("{version}/{storeKey}/{supplier}/catalogo/colors")
    ApiCall<ColorCatalog> getColors(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * userId is marked encoded, so a '/' in it would add a path segment.
     */
    @GET("{version}/{storeKey}/{supplier}/quiz/getstyle/{userId}")
    ApiCall<StyleQuizResponse> getStyle(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "userId", encoded = true) String USER_ID
    );

    /**
     * A prefix-only GET under the 'ams' segment.
     */
    @GET("{version}/{storeKey}/{supplier}/ams/news")
    ApiCall<NewsResponse> getNews(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Same shape as getProductSuggestions with the 'similars' kind segment.
     */
    @GET("{version}/{storeKey}/{supplier}/products/similars/{productId}")
    ApiCall<List<ProductModel>> getSimilarProducts(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "productId", encoded = true) String PRODUCT_ID
    );

    /**
     * A help page in the same family as getPrivacyHelp.
     */
    @GET("{version}/{storeKey}/{supplier}/help/plazosdeentrega")
    ApiCall<HtmlContentResponse> getDeliveryTimesHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * The JsonObject body is not checked here, so any fields the caller omits are simply absent
     * from the request.
     */
    @POST("{version}/{storeKey}/{supplier}/zendesk/user/createorupdate")
    ApiCall<ZendeskUserResponse> createOrUpdateZendeskUser(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Uses the capitalized 'Catalogo/Estados' segments, unlike the lowercase 'catalogo' of the
     * colors and initials routes, and they are sent as written.
     */
    @GET("{version}/{storeKey}/{supplier}/Catalogo/Estados")
    ApiCall<CatalogoEstadosResponse> getStates(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * The zip code, passed as the ID parameter, is the only path value in this method that is not
     * marked encoded, so Retrofit escapes '/' and '%' in it.
     */
    @GET("{version}/{storeKey}/{supplier}/postal/address/{zipCode}")
    ApiCall<ZipCodeResponse> getPostalAddress(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path("zipCode") String ID
    );

    /**
     * A fixed 'v1' version with supplier and catalog id from the caller.
     */
    @GET("v1/{storeKey}/{supplier}/catalogo/sizes/{idCatalogo}")
    ApiCall<SizesResponse> getSizes(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "idCatalogo", encoded = true) String ID_CATALOGO
    );

    /**
     * collectionId fills the last segment, marked encoded like the other path values.
     */
    @GET("{version}/{storeKey}/{supplier}/products/bycollection/{collectionId}")
    ApiCall<List<ProductModel>> getProductsByCollection(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "collectionId", encoded = true) String COLLECTION_ID
    );

    /**
     * A help page in the same family as getPrivacyHelp.
     */
    @GET("{version}/{storeKey}/{supplier}/help/promociones")
    ApiCall<HtmlContentResponse> getPromotionsHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Posts the same BillingAgreementsRequest type as the agreements read, but to the
     * 'agreementtokens' route, and decodes AgreementTokensResponse.
     */
    @POST("v1/{storeKey}/cyvabex/paypalrt/billing-agreements/agreementtokens")
    ApiCall<AgreementTokensResponse> getAgreementTokens(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Body BillingAgreementsRequest body
    );

    /**
     * The 'accesories' spelling is part of the template; changing it changes the URL that is sent.
     */
    @GET("{version}/{storeKey}/{supplier}/products/accesories/{productId}")
    ApiCall<List<ProductModel>> getAccessoryProducts(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "productId", encoded = true) String PRODUCT_ID
    );

    /**
     * categoryLevels is a String path value, so the caller formats the depth; for example, '3'
     * builds '.../getcategorytree/3'.
     */
    @GET("{version}/{storeKey}/{supplier}/category/getcategorytree/{categoryLevels}")
    ApiCall<List<Category>> getCategoryTree(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "categoryLevels", encoded = true) String CATEGORY_LEVELS
    );

    /**
     * Updates a wishlist with PUT and a WishlistUpdateRequest, while create and delete use POST
     * with WishlistRequest.
     */
    @PUT("{version}/{storeKey}/{supplier}/wishlist/update")
    ApiCall<WishlistResponse> updateWishlist(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body WishlistUpdateRequest body
    );

    /**
     * The body is the list itself, so it is sent as one array rather than inside an object. The
     * route is keyed by transactionId, not orderFormId.
     */
    @POST("{version}/{storeKey}/{supplier}/transaction/{transactionId}/payments")
    ApiCall<Object> addPayments(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "transactionId", encoded = true) String TRANSACTION_ID,
        @Body List<PaymentRequest> payments
    );

    @GET("{version}/{storeKey}/{supplier}/help/guiadetallas")
    ApiCall<HtmlContentResponse> getSizeGuideHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Shares its URL and method with createOrderFormTransaction but accepts a generic
     * JsonObject body.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/transaction")
    ApiCall<Cart> setOrderFormTransaction(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body JsonObject body
    );

    /**
     * The search fragment goes into the 'productNamecontains' query parameter, which Retrofit
     * escapes; a null value drops the parameter.
     */
    @GET("{version}/{storeKey}/{supplier}/products/buscaautocomplete")
    ApiCall<AutoCompleteResponse> autocompleteProductSearch(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Query(value = "productNamecontains") String PRODUCT_NAMECONTAINS
    );

    /**
     * A root-relative '/token' path with only a TokenRequest body; no prefix values or headers are
     * declared.
     */
    @POST("/token")
    ApiCall<Object> requestToken(
        @Body TokenRequest body
    );

    /**
     * Attaches shipping data from an OrderRequest body and returns the updated Cart.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/shippingdata")
    ApiCall<Cart> setShippingData(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body OrderRequest body
    );

    /**
     * Deletes through POST with a JsonRequestBody rather than an HTTP DELETE.
     */
    @POST("{version}/{storeKey}/{supplier}/address/security/delete")
    ApiCall<Object> deleteAddress(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonRequestBody body
    );

    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items/removeall")
    ApiCall<Cart> removeAllItems(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID
    );

    /**
     * Fixed-prefix cyvabex route with a FinancingOptionsRequest body.
     */
    @POST("v1/{storeKey}/cyvabex/paypalrt/calculated-financing-options")
    ApiCall<FinancingOptionsResponse> getFinancingOptions(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Body FinancingOptionsRequest body
    );

    /**
     * Reads available events through POST with a JsonObject body; buyTicket posts to the sibling
     * 'events/buyticket' route.
     */
    @POST("{version}/{storeKey}/{supplier}/events/availables")
    ApiCall<AvailableEventsResponse> getAvailableEvents(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Has the same declaration order as getHomePageLayout, without the environment: supplier is
     * declared before storeKey, so ("v1", "s", "k") builds 'v1/k/s/homepage/layout'.
     */
    @GET("{version}/{storeKey}/{supplier}/homepage/layout")
    ApiCall<HomeBannerResponse> getHomepageLayout(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "storeKey", encoded = true) String STORE_KEY
    );

    /**
     * A root-relative path with no store prefix. The app key and app token go in two headers, and
     * a null value drops that header from the request.
     */
    @POST("/api/giftcardproviders/axo_giftcard/giftcards/_search")
    ApiCall<List<GiftCardResponse>> searchGiftCards(
        @Header("X-VTEX-API-AppKey") String APP_KEY,
        @Header("X-VTEX-API-AppToken") String APP_TOKEN,
        @Body JsonObject body
    );

    /**
     * The mixed-case 'Checkout/orderForm' segments differ from the lowercase ones of the other
     * order-form routes and are sent as written.
     */
    @GET("{version}/{storeKey}/{supplier}/Checkout/orderForm/{orderFormId}/oms")
    ApiCall<ValidateStockResponse> getOrderFormOms(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID
    );

    /**
     * Posts a free-form JsonObject and decodes a ReservationResult.
     */
    @POST("{version}/{storeKey}/{supplier}/events/buyticket")
    ApiCall<ReservationResult> buyTicket(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    @HTTP(method = "DELETE", path = "{version}/{storeKey}/{supplier}/fcm/token", hasBody = true)
    ApiCall<Object> deleteFcmToken(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Posts a ProductReferenceRequest and decodes a product list like the other product lookups.
     */
    @POST("{version}/{storeKey}/{supplier}/products/productReference")
    ApiCall<List<ProductModel>> getProductsByReference(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body ProductReferenceRequest body
    );

    /**
     * The companion of resetPasswordWithAccessKey, with the same body and reply types.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/resetpassword/withpassword")
    ApiCall<ResetPasswordResponse> resetPasswordWithPassword(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body ResetPasswordRequest body
    );

    /**
     * A PUT with fixed 'v1' and 'vtex' segments; appId fills the last segment, under the order
     * form named by orderFormId.
     */
    @PUT("v1/{storeKey}/vtex/checkout/orderform/{orderFormId}/custom-data/{appId}")
    ApiCall<CustomDataResponse> setCustomData(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Path(value = "appId", encoded = true) String APP_ID,
        @Body CustomDataRequest body
    );

    /**
     * A help page in the same family as getPrivacyHelp.
     */
    @GET("{version}/{storeKey}/{supplier}/help/medidasdeseguridadysanitizacion")
    ApiCall<HtmlContentResponse> getSecurityHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Answers with ErrorResult, so whether the user exists is read from that result rather than
     * from a boolean reply type.
     */
    @POST("{version}/{storeKey}/{supplier}/authorization/userexists")
    ApiCall<ErrorResult> checkUserExists(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body UserCheckRequest body
    );

    /**
     * Posts a free-form JsonObject that the caller builds and decodes a TicketResponse.
     */
    @POST("{version}/{storeKey}/{supplier}/zendesk/ticket/create")
    ApiCall<TicketResponse> createZendeskTicket(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Returns a list of UserSession, read through POST with a JsonRequestBody.
     */
    @POST("{version}/{storeKey}/{supplier}/user/security/get/account")
    ApiCall<List<UserSession>> getUserAccounts(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonRequestBody body
    );

    @POST("{version}/{storeKey}/{supplier}/orders/orders/{orderId}")
    ApiCall<Order> getOrderById(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderId", encoded = true) String ORDER_ID
    );

    /**
     * A prefix-only GET decoded as CfdiTopicsResponse.
     */
    @GET("{version}/{storeKey}/{supplier}/zendesk/ctg/usocfdi")
    ApiCall<CfdiTopicsResponse> getUsoCfdi(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * A POST with no body, so Retrofit sends it empty. Unlike getOxxoSpinCheckout, no '-01' suffix
     * is added to orderGroup here.
     */
    @POST("{version}/{storeKey}/{supplier}/transaction/gatewaycallback/{orderGroup}")
    ApiCall<Object> handleGatewayCallback(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderGroup", encoded = true) String ORDER_GROUP
    );

    /**
     * Updates an address with PUT, while the other address routes use POST.
     */
    @PUT("{version}/{storeKey}/{supplier}/address/security/update")
    ApiCall<Object> updateAddress(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonRequestBody body
    );

    /**
     * Decodes BannerData like the authenticate and newsletter banners.
     */
    @GET("{version}/{storeKey}/{supplier}/banner/popup")
    ApiCall<BannerData> getPopupBanner(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * A help page in the same family as getPrivacyHelp.
     */
    @GET("{version}/{storeKey}/{supplier}/help/avisolegal")
    ApiCall<HtmlContentResponse> getLegalNoticeHelp(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * The sibling of getPopupBanner, but decoded as PopupResponse instead of BannerData.
     */
    @GET("{version}/{storeKey}/{supplier}/banner/showpopup")
    ApiCall<PopupResponse> getShowPopupBanner(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER
    );

    /**
     * Same URL and method as setPaymentData, with a typed PaymentDataRequest body.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/paymentdata")
    ApiCall<Cart> updatePaymentData(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Path(value = "orderFormId", encoded = true) String ORDER_FORM_ID,
        @Body PaymentDataRequest body
    );

    /**
     * Fixed 'v1' and 'vtex' segments with the store key as the only input.
     */
    @GET("v1/{storeKey}/vtex/logistics/pickuppoints")
    ApiCall<PickupPointsResponse> getPickupPoints(
        @Path(value = "storeKey", encoded = true) String STORE_KEY
    );

    /**
     * The result is typed as the concrete ArrayList rather than List.
     */
    @POST("{version}/{storeKey}/{supplier}/tiendas/search")
    ApiCall<ArrayList<StoreData>> searchStores(
        @Path(value = "version", encoded = true) String VERSION,
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Path(value = "supplier", encoded = true) String SUPPLIER,
        @Body JsonObject body
    );

    /**
     * Fixed 'v1' and 'vtex' segments; stock is queried through POST with a StockRequest body.
     */
    @POST("v1/{storeKey}/vtex/logistics/inventario-central")
    ApiCall<CentralInventoryResponse> getCentralInventory(
        @Path(value = "storeKey", encoded = true) String STORE_KEY,
        @Body StockRequest body
    );
}
