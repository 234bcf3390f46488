/*
 * A single class that serves many callback roles, picked by the constructor's kind and the object
 * kept in holder. Each callback casts holder to the type it needs, so it works only on an instance
 * built with a matching holder; otherwise it throws ClassCastException. success is the only method
 * that branches on kind. The other callbacks hand off to the held object: SQLite table lookup,
 * install-referrer handling, coroutine resumption from a Task, cart and wishlist replies, a digest
 * key and a content-provider query.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bumptech.glide.load.Option;
import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.perfil.orders.OrdersFragment;
import com.cyvabex.ck.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ObfuscatedHolder implements InstallReferrerStateListener, ApiCallback, MenuBuilder.Callback, Option.CacheKeyUpdater, FormatProvider, OnCompleteListener, ResultConsumer, OnSuccessListener, ShapeSource, Mapper, TableSource, Callback {
    /**
     * Chooses the branch in success. error and failure read it but do nothing with it.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast done by whichever callback is used. This constructor
     * sets none, so holder stays null unless assigned later.
     */
    public Object holder;
    public ObfuscatedHolder(int i, boolean flag) {
        this.kind = i;
    }
    public ObfuscatedHolder(SupportSQLiteOpenHelper holder) {
        this.kind = 14;
        this.holder = holder;
    }
    public ObfuscatedHolder(com.android.installreferrer.api.InstallReferrerClient holder, ReferrerCallback callback) {
        this.kind = 1;
        this.holder = holder;
    }
    public ObfuscatedHolder(int i, Object obj) {
        this.kind = i;
        this.holder = obj;
    }
    /**
     * Kind 11 holds an empty insertion-ordered set, and kind 17 an 8-byte buffer, which update
     * needs. Any other kind holds a ChunkPool(10).
     */
    public ObfuscatedHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 11: {
                holder = new LinkedHashSet<>();
                return;
            }
            case 17: {
                holder = ByteBuffer.allocate(8);
                return;
            }
            default: {
                holder = new ChunkPool(10);
                return;
            }
        }
    }
    // No-op handlers.
    private void logErrorQuietly(String s, String s1, Object o, String s2) {}
    private void dropError(String s, String s1, Object o, String s2) {}
    private void skipError(String s, String s1, Object o, String s2) {}
    private void swallowError(String s, String s1, Object o, String s2) {}
    private void logFailureQuietly(String s, String s1, String s2) {}
    private void dropFailure(String s, String s1, String s2) {}
    private void skipFailure(String s, String s1, String s2) {}
    private void swallowFailure(String s, String s1, String s2) {}
    /**
     * Only a one-character string is looked up, for example "a" goes to CharLookup.fromChar('a').
     * Null, "" or "ab" give UNINITIALIZED. The result is stored under kind 21.
     */
    public static ObfuscatedHolder forChar(final String s) {
        final LookupState state = !TextUtils.isEmpty(s) && s.length() <= 1 ? CharLookup.fromChar(s.charAt(0)) : LookupState.UNINITIALIZED;
        return new ObfuscatedHolder(21, state);
    }
    /**
     * The success value is ignored. The holder's adapter target only has its owner refresh.
     */
    @Override
    public void onSuccess(final Object o) {
        ((MethodChannelHandler) ((DispatchAdapter) this.holder).target).owner.refresh();
    }
    /**
     * Feeds the input, then the long as 8 big-endian bytes, so 1 adds 00 00 00 00 00 00 00 01.
     * Resetting the position makes each putLong write bytes 0 to 7; without the reset, a second
     * call overflows the buffer. The lock covers the shared buffer, and o must be a non-null Long.
     */
    @Override
    public void update(final byte[] input, final Object o, final MessageDigest messageDigest) {
        final long _value = (long) o;
        messageDigest.update(input);
        final ByteBuffer buffer = (ByteBuffer) this.holder;
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(((ByteBuffer) this.holder).putLong(_value).array());
        }
    }
    /**
     * Picking the current item again with a reselect listener set calls onReselected and returns
     * true. Otherwise it returns true only when a select listener exists and rejects the item, and
     * false when there is no listener.
     */
    @Override
    public boolean onMenuItemSelected(final MenuBuilder ref, final MenuItem menuItem) {
        final BottomNavHolder bottomNavHolder = (BottomNavHolder) this.holder;
        boolean b;
        if (bottomNavHolder.reselectListener != null && menuItem.getItemId() == bottomNavHolder.getSelectedItemId()) {
            bottomNavHolder.reselectListener.onReselected();
            b = true;
        }
        else {
            final ItemSelectListener selectListener = bottomNavHolder.selectListener;
            b = (selectListener != null && !selectListener.onSelected(menuItem));
        }
        return b;
    }
    /**
     * Null when there are no points. Otherwise the min and max of x and y form the box: (2,5) and
     * (7,1) give Rect(2,1,7,5). An empty array gives left and top Integer.MAX_VALUE and right and
     * bottom Integer.MIN_VALUE.
     */
    @Override
    public Rect getBounds() {
        Rect rect;
        if (((PointsHolder) this.holder).points == null) {
            rect = null;
        }
        else {
            int n = Integer.MAX_VALUE;
            int n2 = Integer.MIN_VALUE;
            int n3 = Integer.MAX_VALUE;
            int n4 = Integer.MIN_VALUE;
            for (int i = 0; i < ((PointsHolder) this.holder).points.length; ++i) {
                final Point point = ((PointsHolder) this.holder).points[i];
                n = Math.min(n, point.x);
                n2 = Math.max(n2, point.x);
                n3 = Math.min(n3, point.y);
                n4 = Math.max(n4, point.y);
            }
            rect = new Rect(n, n3, n2, n4);
        }
        return rect;
    }
    @Override
    public void setResult(final Result result) {
        ((ConstraintSetBase) this.holder).setResult(result);
    }
    /**
     * getText, getLevel, getFormat and getPoints all read fields of the same PointsHolder.
     */
    @Override
    public String getText() {
        return ((PointsHolder) this.holder).text;
    }
    /**
     * Error replies change nothing. failure below behaves the same way.
     */
    @Override
    public void error(final String s, final String s2, final Object o, final String s3) {
        final int kind = this.kind;
    }
    @Override
    public int getLevel() {
        return ((PointsHolder) this.holder).level;
    }
    @Override
    public void failure(final String s, final String s2, final String s3) {
        final int kind = this.kind;
    }
    @Override
    public Object transform(final Transform transform) {
        return ((ComputeValue) this.holder).invoke(transform);
    }
    @Override
    public int getFormat() {
        return ((PointsHolder) this.holder).format;
    }
    @Override
    public Point[] getPoints() {
        return ((PointsHolder) this.holder).points;
    }
    @Override
    public void onMenuModeChange(final MenuBuilder ref) {
    }
    /**
     * The exception is checked first, so a failed task resumes the continuation with a failed
     * Result. A cancelled task cancels it. Otherwise the raw result resumes it as a success.
     */
    @Override
    public void onComplete(final Task taskResult) {
        final Exception error = taskResult.getException();
        if (error == null) {
            final boolean canceled = taskResult.isCanceled();
            final CancellableContinuation continuation = (CancellableContinuation) this.holder;
            if (canceled) {
                continuation.cancel(null);
                return;
            }
            continuation.resumeWith(taskResult.getResult());
        }
        else {
            ((CancellableContinuation) this.holder).resumeWith(ResultKt.createFailure(error));
        }
    }
    /**
     * Network failures are ignored and the cart state stays unchanged.
     */
    @Override
    public void onFailure(final Call apiCall, final Throwable t) {
    }
    /**
     * Only HTTP 200 updates the session: the cart id becomes orderFormId and the item count
     * becomes bagCount as text (3 items give "3"). The pending selection is then added. The body
     * must be a non-null Cart.
     */
    @Override
    public void onResponse(final Call apiCall, final Response e) {
        final ProductSliderAdapter2 productSliderCardViewHolder2 = (ProductSliderAdapter2) this.holder;
        final SessionManager cartState = productSliderCardViewHolder2.cartState;
        if (e.code() == 200) {
            final Cart cart = (Cart) e.body();
            cartState.orderFormId = cart.getId();
            cartState.bagCount = "" + cart.getItems().size();
            cartState.cart = cart;
            productSliderCardViewHolder2.addSelectedToCart();
        }
    }
    /**
     * The order travels as the "data" argument. Navigation is skipped without notice when the
     * fragment's activity or its navController is null.
     */
    public void navigateToOrderDetail(final Order data) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        final NavigationActivity activity = ((OrdersFragment) this.holder).activity;
        if (activity != null) {
            final NavController navController = activity.navController;
            if (navController != null) {
                navController.navigate(R.id.action_ordersFragment_to_orderDetailFragment, arguments, null);
            }
        }
    }
    /**
     * The held object's type depends on kind: 4 a ClickDispatcher, 7 a ProductAdapter, 9 nothing
     * read, any other a MutableLiveData.
     */
    @Override
    public void success(final String s, final String s2, final Object o) {
        switch (this.kind) {
            case 4: {
                final ClickDispatcher host = (ClickDispatcher) this.holder;
                // The favourite reply of a home slider row (host.target): the changed wishlist is
                // published before the analytics block, so a failure there cannot stop it.
                final ProductViewHolder clickCallback = (ProductViewHolder) host.target;
                final SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.wishlistState.items.postValue(sessionManager.wishlist);
                final EcommerceTracker analytics = new EcommerceTracker(clickCallback.itemView.getContext());
                final ProductModel item = clickCallback.product;
                try {
                    final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(analytics.context);
                    final Bundle itemBundle = new Bundle();
                    itemBundle.putString("item_id", item.getProductId());
                    itemBundle.putString("item_name", EcommerceTracker.cleanProductName(item.getProductName()));
                    itemBundle.putString("quantity", "1");
                    // Category and variant are set only from non-empty lists, using their first
                    // element.
                    if (item.getCategories() != null && item.getCategories().size() > 0) {
                        itemBundle.putString("item_category", (String) item.getCategories().get(0));
                    }
                    if (item.getColors() != null && item.getColors().size() > 0) {
                        itemBundle.putString("item_variant", (String) item.getColors().get(0));
                    }
                    itemBundle.putString("item_brand", item.getBrand());
                    // Price comes from the first item's first seller offer. An empty list or a
                    // null on that path throws inside the try, so the event is skipped while the
                    // wishlist update has already been posted.
                    itemBundle.putDouble("price", item.getItems().get(0).getSellers().get(0).getOffer().getPrice().doubleValue());
                    itemBundle.putString("index", "1");
                    final Bundle eventBundle = new Bundle();
                    eventBundle.putBoolean("carrousel", false);
                    eventBundle.putBoolean("fast_view", false);
                    eventBundle.putBoolean("pop_up", false);
                    eventBundle.putString("currency", "MXN");
                    eventBundle.putString("item_list_name", "Horizontal Slider Home");
                    eventBundle.putParcelableArray("items", new Parcelable[]{itemBundle});
                    instance.logEvent("add_to_wishlist", eventBundle);
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
            }
            case 7: {
                // o must be a Response. The adapter then refreshes its cart state.
                final Cart cartResponse = (Cart) ((Response) o).body();
                ((ProductAdapter) this.holder).refreshCartState();
                return;
            }
            case 9: {
                // The favourite reply of a product row: the changed wishlist is published to the
                // screens that watch it.
                final SessionManager cartState = SessionManager.getInstance();
                cartState.wishlistState.items.postValue(cartState.wishlist);
                return;
            }
            default: {
                // Every other kind (13, the find-store screen's stock lookup, "getStoreStock"): the
                // reply's body is posted to the MutableLiveData the holder was given, which the
                // screen's view model watches.
                final Response response = (Response) o;
                ((MutableLiveData) this.holder).postValue(response.body());
                return;
            }
        }
    }
    /**
     * The table name is ignored. Each call wraps the helper's writable database, which the helper
     * opens on first use.
     */
    @Override
    public TableHandle lookup(final String s) {
        return new SqliteTable(((SupportSQLiteOpenHelper) this.holder).getWritableDatabase());
    }
    /**
     * Uses the library's response codes. With 0 (OK) it reads the referrer; a RemoteException ends
     * the connection and returns without setting the flag. With 2 (feature not supported) it only
     * sets is_referrer_updated. Other codes leave the flag unset. Every path that gets past the
     * CrashShield guard and the read ends the connection, and any Throwable goes to
     * CrashShieldHandler.
     */
    public void onInstallReferrerSetupFinished(final int n) {
        final com.android.installreferrer.api.InstallReferrerClient b = (com.android.installreferrer.api.InstallReferrerClient) this.holder;
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            if (n != 0) {
                if (n == 2) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                }
            }
            else {
                final ReferrerDetails details;
                try {
                    details = b.getInstallReferrer();
                }
                catch (RemoteException ex) {
                    try {
                        b.endConnection();
                    }
                    catch (Exception ex2) {
                    }
                    return;
                }
                final String schemeSpecificPart = details.getInstallReferrer();
                // The case-sensitive match keeps "utm_source=facebook" and drops
                // "utm_source=google". Either way the updated flag is then set.
                if (schemeSpecificPart != null && (StringsKt.contains(schemeSpecificPart, "fb", false) || StringsKt.contains(schemeSpecificPart, "facebook", false))) {
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", schemeSpecificPart).apply();
                }
                FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
            }
            // Close the referrer connection; failures here are ignored.
            try {
                b.endConnection();
            }
            catch (Exception ex) {
            }
        }
        catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
        }
    }
    @Override
    public void onInstallReferrerServiceDisconnected() {
        // The connection is closed after the first result, so a later disconnect needs nothing.
    }
    public ResolveResult resolve(final ResolveRequest request) {
        final Resolver resolver = (Resolver) this.holder;
        return resolver.resolve(request);
    }
    /**
     * Maps column 0 to column 1 of each row. A missing client, a null cursor, zero rows or a
     * RemoteException give an empty map.
     */
    public Object queryProviderMap() {
        final ContentHolder contentHolder = (ContentHolder) this.holder;
        final ContentResolver resolver = contentHolder.resolver;
        final Uri uri = contentHolder.uri;
        final ContentProviderClient acquireUnstableContentProviderClient = resolver.acquireUnstableContentProviderClient(uri);
        if (acquireUnstableContentProviderClient == null) {
            return Collections.EMPTY_MAP;
        }
        try (Cursor cursor = acquireUnstableContentProviderClient.query(uri, ContentHolder.PROJECTION, null, null, null)) {
            if (cursor == null) {
                return Collections.EMPTY_MAP;
            }
            final int count = cursor.getCount();
            if (count == 0) {
                return Collections.EMPTY_MAP;
            }
            // Small result sets use the compact map.
            final Map map;
            if (count <= 256) {
                map = new ArrayMap(count);
            }
            else {
                // A load factor of 1.0 with capacity count means the rows never force a resize:
                // 300 rows round up to 512 slots.
                map = new HashMap<>(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                // With duplicate keys, the later row overwrites the earlier one.
                map.put(cursor.getString(0), cursor.getString(1));
            }
            // A cursor that was not read to the end yields an empty map.
            if (!cursor.isAfterLast()) {
                return Collections.EMPTY_MAP;
            }
            return map;
        }
        catch (RemoteException e) {
            return Collections.EMPTY_MAP;
        }
        finally {
            // Runs after try-with-resources has closed the cursor, on every exit path, including
            // the early empty-map returns.
            acquireUnstableContentProviderClient.release();
        }
    }
}
